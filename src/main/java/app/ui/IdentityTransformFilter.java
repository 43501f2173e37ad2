package app.ui;

import android.text.util.Linkify;

import java.util.regex.Matcher;

public final class IdentityTransformFilter implements Linkify.TransformFilter {
    public IdentityTransformFilter() { }

    // uses the matched text itself as the link target
    @Override
    public final String transformUrl(Matcher match, String url) {
        int defaultFlag = ChatMessage.DEFAULT_FLAG;
        // Returns the whole match and ignores the url argument that Linkify passes in.
        return match.group();
    }
}
