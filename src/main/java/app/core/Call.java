package app.core;

import java.io.IOException;

/**
 * A prepared service call whose answer is read as it came.
 */
public interface Call<T> {

    RetrofitResponse<T> execute() throws IOException;
}
