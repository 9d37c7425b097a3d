package gui;

import lang.Language;

/**
 * Window that shows the posts line of the update file.
 */
public class PostsWindow extends MessageWindow {

	private static String posts;

	public PostsWindow() {
		super(Language.get("posts.title"), posts == null ? "" : posts);
	}

	public static void setPosts(String posts) {
		PostsWindow.posts = posts;
	}
}
