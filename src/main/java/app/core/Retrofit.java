/*
 * Builds Retrofit service proxies through a builder that always registers RawCallAdapterFactory.
 * As a result, interface methods declared to return app.core.Call get a blocking call whose answer
 * is a RetrofitResponse over the raw body. The base URL and an optional OkHttp client go into the
 * builder before create.
 */
package app.core;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import retrofit2.CallAdapter;

/**
 * Builds service interfaces whose methods return app.core.Call, on the served Retrofit.
 */
public final class Retrofit {

    private Retrofit() {
    }

    public static class RetrofitClientBuilder {
        private final retrofit2.Retrofit.Builder builder = new retrofit2.Retrofit.Builder()
                .addCallAdapterFactory(new RawCallAdapterFactory());

        public RetrofitClientBuilder(String baseUrl) {
            builder.baseUrl(baseUrl);
        }

        public RetrofitClientBuilder setClient(OkHttpClient client) {
            builder.client(client);
            return this;
        }

        public <T> T create(Class<T> service) {
            // Each create builds a new Retrofit instance from the builder, so a client set after
            // one create only affects later ones.
            return builder.build().create(service);
        }
    }

    /**
     * Adapts Retrofit's calls of the raw body to app.core.Call.
     */
    static class RawCallAdapterFactory extends CallAdapter.Factory {
        @Override
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, retrofit2.Retrofit retrofit) {
            // Returning null tells Retrofit this factory does not handle the type, so it tries the
            // next factory; this includes a bare Call with no type argument.
            if (!(returnType instanceof ParameterizedType) || getRawType(returnType) != Call.class) {
                return null;
            }
            return new CallAdapter<ResponseBody, Call<Object>>() {
                @Override
                public Type responseType() {
                    // With ResponseBody as the response type, no converter runs: the body is
                    // passed on unread, and the Call's type argument is not used.
                    return ResponseBody.class;
                }

                @Override
                public Call<Object> adapt(final retrofit2.Call<ResponseBody> call) {
                    return new Call<Object>() {
                        @Override
                        public RetrofitResponse<Object> execute() throws IOException {
                            return new RetrofitResponse<Object>(call.execute());
                        }
                    };
                }
            };
        }
    }
}
