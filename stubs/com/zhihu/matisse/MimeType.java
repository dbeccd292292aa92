// Stand-in for the Matisse photo picker (com.zhihu.matisse), which no registry here serves: the members the app
// calls, with a picker activity that lists the images of the device's media store and returns the chosen ones.
package com.zhihu.matisse;

import java.util.EnumSet;
import java.util.Set;

public enum MimeType {
    JPEG("image/jpeg"), PNG("image/png"), GIF("image/gif"), BMP("image/bmp"), WEBP("image/webp");

    private final String mimeTypeName;

    MimeType(String mimeTypeName) {
        this.mimeTypeName = mimeTypeName;
    }

    public static Set<MimeType> ofPhoto() {
        return EnumSet.of(JPEG, PNG, GIF, BMP, WEBP);
    }

    /** Whether one of the types is the given MIME type. */
    public static boolean contains(Set<MimeType> types, String mimeType) {
        for (MimeType type : types) {
            if (type.mimeTypeName.equalsIgnoreCase(mimeType)) return true;
        }
        return false;
    }
}
