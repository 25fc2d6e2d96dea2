package com.privetix.android.http;

import android.content.Context;

import org.apache.http.Header;

/**
 * Loads a video's comments page by page from a static comment address: request() the first
 * page, requestMore() the next. The pages are named by "_page-N" before ".html".
 */
public class CommentLoader {

	public interface CommentLoadListener {
		void onSuccess(int statusCode, Header[] headers, String response);

		void onFailure(Throwable error, String response);
	}

	private final Context context;
	private String url;
	private int page = 1;
	CommentLoadListener listener;

	public CommentLoader(Context context, String url) {
		this.context = context;
		this.url = url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setCommentLoadListener(CommentLoadListener listener) {
		this.listener = listener;
	}

	/** The page of the last request, counting from 1. */
	public int getPage() {
		return page;
	}

	/** Loads the first page; refresh asks the server for a fresh copy. */
	public void request(boolean refresh) {
		page = 1;
		PrivetixHttp.getWithoutParams(context, pageUrl(refresh), new NullSafeTextHandler(this));
	}

	/** Loads the page after the last one. */
	public void requestMore(boolean refresh) {
		page++;
		PrivetixHttp.getWithoutParams(context, pageUrl(refresh), new TextResponseHandler(this));
	}

	private String pageUrl(boolean refresh) {
		String suffix = "_page-" + page + (refresh ? "_t-" + System.currentTimeMillis() : "");
		return url.endsWith(".html") ? url.substring(0, url.length() - 5) + suffix + ".html" : url + suffix;
	}
}
