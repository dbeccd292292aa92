// Stand-in for the Matisse photo picker (com.zhihu.matisse), which no registry here serves: the members the app
// calls, with a picker activity that lists the images of the device's media store and returns the chosen ones.
package com.zhihu.matisse.engine;

/** How the picker loads its images; the plain list of the stand-in shows names only. */
public interface ImageEngine {
}
