/*
 * Looks up the ContentRepository plugin and, only when one is registered, asks it to fetch content
 * for the given URL. A non-null result goes to the listener when both the result and the listener
 * are non-null; errors are only printed.
 */
package app.core;

public class ContentLoader {

	public static void loadContent(final String url, final ContentListener listener) {
		final ContentRepository service = PluginRegistry.getInstance().getPlugin(ContentRepository.class);
		final ContentRequest request = new ContentRequest();
		request.setUrl(url);

		if (service != null) {
			final Callback2<ContentItem> callback = new Callback2<ContentItem>() {
				@Override
				public void onSuccess(final ContentItem content) {
					this.deliver(content);
				}

				void deliver(final ContentItem content) {
					if (content != null && listener != null) {
						listener.onContentLoaded(content);
					}
				}

				@Override
				public void onError(final Exception e) {
					e.printStackTrace();
				}
			};
			service.fetchContent(request, callback);
		}
	}
}
