package app.core;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The content service, as ContentRepository calls it: a content block by its address.
 */
public class RequestClient extends BaseService<RequestClient.ContentApi> {
    private static final String SERVICE_URL = "rest/api/content/v1/";

    public interface ContentApi {
        @GET("{orgcode}/content")
        Call<ContentItem> getContent(@Path("orgcode") String orgcode, @Query("url") String url);
    }

    @Override
    public String getBaseUrl() {
        return AppUtils.getServerUrl() + SERVICE_URL;
    }

    @Override
    public Class<ContentApi> getApiClass() {
        return ContentApi.class;
    }

    public ContentItem getContent(ContentRequest request) throws IOException {
        return getApi().getContent(AppUtils.getOrgCode(), request.getUrl()).execute().body();
    }

    /**
     * An extension's information holds no content (ExtensionInfo.getResult is null), so there is
     * nothing to fetch for it.
     */
    public ExtensionInfo getExtension(ExtensionRequest request) {
        return new ExtensionInfo();
    }
}
