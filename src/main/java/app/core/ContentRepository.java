/*
 * Wraps ContentItem and ExtensionInfo fetches as Callables that query the RequestClient from
 * getService, then passes each one with its callback to the inherited submit and returns the
 * resulting future.
 */
package app.core;

import java.util.concurrent.Callable;

public class ContentRepository extends AsyncCallFactory<RequestClient> {

	public ContentRepository() {
	}

	public ContentRepository(final RequestClient service) {
		super(service);
	}
	public TypedFuture<ContentItem> fetchContent(final ContentRequest request, Callback2<ContentItem> callback) {
		final TypedFuture<ContentItem> future = submit(new Callable() {
			@Override
			public Object call() throws Exception {
				return this.doFetch();
			}

			public ContentItem doFetch() throws Exception {
				// The service is read when the call runs, not when fetchContent is invoked.
				final RequestClient service = getService();
				return service.getContent(request);
			}
		}, callback);
		return future;
	}


	public TypedFuture<ExtensionInfo> fetchExtension(final ExtensionRequest request, final Callback2<ExtensionInfo> callback) {
		final TypedFuture<ExtensionInfo> future = submit(new Callable() {
			@Override
			public Object call() throws Exception {
				return this.doFetch();
			}

			public ExtensionInfo doFetch() throws Exception {
				final RequestClient service = ContentRepository.this.getService();
				return service.getExtension(request);
			}
		}, callback);
		return future;
	}
}
