package app.core;

/**
 * The address of the content block to fetch.
 */
public class ContentRequest {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
