package app.ui;

import android.content.Intent;
import android.net.Uri;

import app.viewmodel.PageLoaderViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class VideoPlayHandler extends Lambda implements Function2 {
    public final MessageFragment host;

    public VideoPlayHandler(MessageFragment host) {
        super(2);
        this.host = host;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        MessageFragment fragment = this.host;
        if (fragment.message.locked) {
            ((PageLoaderViewModel) fragment.pageLoaderViewModel.getValue()).loadPage(21, fragment.item.id);
        } else {
            // setDataAndType sets both values in one call; calling setData and setType separately
            // would clear the other.
            fragment.startActivity(new Intent("android.intent.action.VIEW")
                    .setDataAndType(Uri.parse(fragment.message.url), "video/*"));
        }
        return Unit.INSTANCE;
    }
}
