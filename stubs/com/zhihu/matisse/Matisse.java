// Stand-in for the Matisse photo picker (com.zhihu.matisse), which no registry here serves: the members the app
// calls, with a picker activity that lists the images of the device's media store and returns the chosen ones.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class Matisse {
    /** The result extra of the picker activity: the chosen images' content URIs, in the order they were picked. */
    public static final String EXTRA_RESULT_SELECTION = "extra_result_selection";

    private Matisse() {
    }

    public static Matisse from(Activity activity) {
        return new Matisse();
    }

    /** Starts a picker configuration; the picker activity started next reads it. */
    public SelectionCreator choose(Set<MimeType> mimeTypes) {
        return new SelectionCreator(mimeTypes);
    }

    public static List<Uri> obtainResult(Intent data) {
        List<Uri> uris = data.getParcelableArrayListExtra(EXTRA_RESULT_SELECTION);
        return uris == null ? new ArrayList<>() : uris;
    }
}
