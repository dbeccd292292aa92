// Stand-in for the Matisse photo picker (com.zhihu.matisse), which no registry here serves: the members the app
// calls, with a picker activity that lists the images of the device's media store and returns the chosen ones.
package com.zhihu.matisse;

import com.zhihu.matisse.engine.ImageEngine;
import java.util.Set;

/** How the next picker shows and what it lets choose; the picker activity reads the last one made. */
public final class SelectionCreator {
    private static SelectionCreator current;

    public final Set<MimeType> mimeTypes;
    public int minSelectable = 1;
    public int maxSelectable = 1;

    SelectionCreator(Set<MimeType> mimeTypes) {
        this.mimeTypes = mimeTypes;
        current = this;
    }

    public static SelectionCreator current() {
        return current != null ? current : new SelectionCreator(MimeType.ofPhoto());
    }

    public SelectionCreator showSingleMediaType(boolean single) {
        return this;
    }

    public SelectionCreator countable(boolean countable) {
        return this;
    }

    public SelectionCreator thumbnailScale(float scale) {
        return this;
    }

    public SelectionCreator maxSelectable(int max) {
        maxSelectable = max;
        return this;
    }

    public SelectionCreator minSelectable(int min) {
        minSelectable = min;
        return this;
    }

    public SelectionCreator originalEnable(boolean enable) {
        return this;
    }

    public SelectionCreator imageEngine(ImageEngine engine) {
        return this;
    }
}
