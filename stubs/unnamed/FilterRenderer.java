/*
 * Stand-in for the GL filter library's renderer: holds the view, the image path and the filter
 * chains the screen builds. It draws nothing: the library's GL drawing is not rebuilt (GLRootView
 * draws the image in software; the chosen effect is not rendered).
 */
package unnamed;

import android.content.Context;
import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class FilterRenderer implements GLSurfaceView.Renderer {
    public GLSurfaceView glSurfaceView;
    public Context context;
    public FilterChain rootChain;
    public FilterChain effectChain;
    public String imagePath;

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
    }

    @Override
    public void onDrawFrame(GL10 gl) {
    }
}
