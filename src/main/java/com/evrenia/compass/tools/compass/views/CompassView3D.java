/*
 * Draws a 3D compass dial and needle with OpenGL ES 1.x on a translucent surface that sits over
 * the window. The view keeps the orientation inputs (pitch, roll, spin angle, declination) and the
 * mode flags as public fields. It also holds the vertex, texture-coordinate and normal buffers,
 * which the inner renderer fills in its constructor. The renderer loads two textures when the
 * surface is created and sets a square perspective projection on each size change. Each frame it
 * tilts the model by roll and pitch, then turns either the needle or the dial about the vertical
 * axis. Mesh sizes are tied to fixed draw counts: each ring list holds 432 vertices, each fan 216
 * and the needle 48.
 */
package com.evrenia.compass.tools.compass.views;

import com.evrenia.compass.tools.R;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.opengl.GLSurfaceView;
import android.opengl.GLU;
import android.util.AttributeSet;
import android.util.Log;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Holds the state shared with the renderer. Because the renderer is an inner class it reads and
 * writes these fields directly. GLSurfaceView renders continuously unless told otherwise, so a
 * change to any field shows on the next frame.
 */
public class CompassView3D extends GLSurfaceView {
    /**
     * ***************************************************************
     * CONSTANTS
     * ***************************************************************
     */
    public static final int DEFAULT_INDEX = 0;
    /**
     * Simple class name, used as the log tag by both the view and the renderer.
     */
    public final String tag = getClass().getSimpleName();

    /**
     * ***************************************************************
     * VARIABLES
     * ***************************************************************
     */
    public int bgRes;

    /**
     * Created in initialize and handed to setRenderer. Its constructor also fills every mesh
     * buffer below.
     */
    public CompassView3DGlRenderer renderer;

    /**
     * Tilt angles in degrees. Each frame the model is rotated by -roll about z and by -pitch about
     * x before anything is drawn.
     */
    public float pitch;
    public float roll;
    /**
     * Heading rotation in degrees about the vertical y axis. Whether it turns the needle or the
     * dial depends on rotateNeedle.
     */
    public float spinAngle;
    /**
     * Added to spinAngle only while trueNorth is set. For example, spinAngle 30 and declination
     * 4.5 draw at 34.5 degrees, and spinAngle itself is left unchanged.
     */
    public float declination;

    /**
     * True turns the needle and keeps the dial fixed; false keeps the needle fixed and turns the
     * dial.
     */
    public boolean rotateNeedle;
    public boolean trueNorth;
    /**
     * Setting this true makes the next onDrawFrame reload both textures on the GL thread, after
     * which the flag is cleared there.
     */
    public boolean texturesDirty = false;

    /**
     * Needle buffers hold 48 vertices (16 triangles), with 2 floats per texture coordinate and 3
     * per normal, matching the count drawNeedle passes to glDrawArrays.
     */
    public FloatBuffer needleVertices;
    public FloatBuffer needleTexCoords;
    public FloatBuffer needleNormals;

    /**
     * Sloped ring from buildRingVertices: 432 vertices, drawn with drawLargeMesh.
     */
    public FloatBuffer outerRingVertices;
    public FloatBuffer outerRingTexCoords;
    public FloatBuffer outerRingNormals;

    /**
     * Fan of 216 vertices from buildCylinderVertices, drawn with drawSmallMesh.
     */
    public FloatBuffer pivotVertices;
    public FloatBuffer pivotTexCoords;
    public FloatBuffer pivotNormals;

    /**
     * Vertical wall at radius 5 running from y 1 down to y 0; 432 vertices.
     */
    public FloatBuffer baseVertices;
    public FloatBuffer baseTexCoords;
    public FloatBuffer baseNormals;

    /**
     * Vertical wall at radius 4.5 running from y 0.75 down to y 0.25; 432 vertices.
     */
    public FloatBuffer innerRingVertices;
    public FloatBuffer innerRingTexCoords;
    public FloatBuffer innerRingNormals;

    /**
     * Flat fan of 216 vertices at radius 5 and y 0.
     */
    public FloatBuffer tipVertices;
    public FloatBuffer tipTexCoords;
    public FloatBuffer tipNormals;

    /**
     * ***************************************************************
     * METHODS
     * ***************************************************************
     */
    public CompassView3D(Context context) {
        super(context);
        // Both constructors finish through initialize, so a view built in code and one inflated
        // from a layout get the same surface and renderer setup.
        initialize(context);
    }

    public CompassView3D(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    /**
     * Must run before the view is attached. GLSurfaceView accepts setEGLConfigChooser only before
     * setRenderer, and setRenderer may be called only once per view.
     */
    public final void initialize(Context context) {
        // Background drawable resource
        bgRes = R.drawable.lpp3;

        // Building the renderer here also builds all mesh buffers on the calling thread, before
        // the GL thread starts.
        renderer = new CompassView3DGlRenderer(context);
        setFocusable(true);
        // Requests 8 bits per RGBA channel, a 16-bit depth buffer for the depth test, and no
        // stencil buffer.
        setEGLConfigChooser(8, 8, 8, 8, 16, 0);
        // A surface format with alpha works with the zero-alpha clear colour set in
        // onSurfaceCreated. Together they let pixels the compass does not cover show what lies
        // behind it.
        getHolder().setFormat(PixelFormat.TRANSLUCENT);
        setEGLConfigChooser(8, 8, 8, 8, 16, 0);
        getHolder().setFormat(PixelFormat.TRANSLUCENT);
        // Places the GL surface above the window, so its transparent pixels show the window
        // content instead of being hidden under it.
        setZOrderOnTop(true);
        setRenderer(renderer);
    }

    /**
     * Read on the GL thread whenever the dial texture is loaded, both at surface creation and on a
     * dirty-texture reload.
     */
    public int getBgRes() {
        return bgRes;
    }

    public void setDeclination(float declination) {
        this.declination = declination;
    }

    public void setRotateNeedle(boolean rotateNeedle) {
        this.rotateNeedle = rotateNeedle;
    }

    public void setTrueNorth(boolean trueNorth) {
        this.trueNorth = trueNorth;
    }

    /**
     * ***************************************************************
     * CLASSES
     * ***************************************************************
     */
    public class CompassView3DGlRenderer implements GLSurfaceView.Renderer {
        /**
         * ***************************************************************
         * VARIABLES
         * ***************************************************************
         */
        public final int[] textureIds = new int[2];
        /**
         * Used only to open the raw bitmap resources in loadTexture.
         */
        public final Context context;

        /**
         * ***************************************************************
         * METHODS
         * ***************************************************************
         */
        public CompassView3DGlRenderer(Context context) {
            // Runs on the thread that constructs the view, not the GL thread, so it makes no GL
            // calls. Each array is built, copied into a direct buffer and stored in the outer
            // view's fields.
            this.context = context;
            /**
             * These buffers are built but never used for drawing.
             */
            toFloatBuffer(new float[]{
                            1.0f, 0.0f, 0.0f, 1.0f, 1.0f, 0.0f,
                            0.0f, 1.0f, 0.0f, 1.0f, 0.0f, 1.0f,

                            0.0f, 1.0f, 0.0f, 1.0f, 0.0f, 0.0f,
                            1.0f, 1.0f, 0.0f, 0.0f, 1.0f, 1.0f,
                    }
            );
            toFloatBuffer(new float[]{
                            0.5f, 0.5f, 0.5f, 1.0f,
                            0.5f, 0.5f, 0.5f, 1.0f,
                            0.5f, 0.5f, 0.5f, 1.0f,
                            0.5f, 0.5f, 0.5f, 1.0f,
                    }
            );
            toFloatBuffer(new float[]{
                            0.0f, 0.0f, 0.0f, 10.0f, 0.0f, 0.0f,
                            0.0f, 0.0f, 0.0f, 0.0f, 10.0f, 0.0f,
                            0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 10.0f,
                    }
            );
            toFloatBuffer(new float[]{
                            -10.0f, 0.0f, 0.0f, 10.0f, 0.0f, 0.0f,
                            0.0f, 0.0f, -10.0f, 0.0f, 0.0f, 10.0f,
                    }
            );

            /**
             * Needle mesh: 16 triangles, 3 vertices each
             */
            float[] needleVerts = new float[]{
                    -2.00f, 0.50f, 0.50f,
                    -4.00f, 0.50f, 0.00f,
                    -2.00f, 0.75f, 0.00f,

                    -2.00f, 0.75f, 0.00f,
                    -4.00f, 0.50f, 0.00f,
                    -2.00f, 0.50f, -0.50f,

                    -1.50f, 0.50f, 0.25f,
                    -2.00f, 0.50f, 0.50f,
                    -2.00f, 0.75f, 0.00f,

                    -2.00f, 0.75f, 0.00f,
                    -2.00f, 0.50f, -0.50f,
                    -1.50f, 0.50f, -0.25f,

                    -1.50f, 0.50f, 0.25f,
                    -2.00f, 0.75f, 0.00f,
                    -1.50f, 0.60f, 0.00f,

                    -1.50f, 0.60f, 0.00f,
                    -2.00f, 0.75f, 0.00f,
                    -1.50f, 0.50f, -0.25f,

                    1.50f, 0.50f, 0.25f,
                    -1.50f, 0.50f, 0.25f,
                    1.50f, 0.60f, 0.00f,

                    1.50f, 0.60f, 0.00f,
                    -1.50f, 0.50f, 0.25f,
                    -1.50f, 0.60f, 0.00f,

                    2.00f, 0.50f, -0.50f,
                    4.00f, 0.50f, 0.00f,
                    2.00f, 0.75f, 0.00f,

                    2.00f, 0.75f, 0.00f,
                    4.00f, 0.50f, 0.00f,
                    2.00f, 0.50f, 0.50f,

                    1.50f, 0.50f, -0.25f,
                    2.00f, 0.50f, -0.50f,
                    2.00f, 0.75f, 0.00f,

                    2.00f, 0.75f, 0.00f,
                    2.00f, 0.50f, 0.50f,
                    1.50f, 0.50f, 0.25f,

                    1.50f, 0.50f, -0.25f,
                    2.00f, 0.75f, 0.00f,
                    1.50f, 0.60f, 0.00f,

                    1.50f, 0.60f, 0.00f,
                    2.00f, 0.75f, 0.00f,
                    1.50f, 0.50f, 0.25f,

                    -1.50f, 0.50f, -0.25f,
                    1.50f, 0.50f, -0.25f,
                    -1.50f, 0.60f, 0.00f,

                    -1.50f, 0.60f, 0.00f,
                    1.50f, 0.50f, -0.25f,
                    1.50f, 0.60f, 0.00f,
            };
            // The needle lies along x from -4 to 4, with y between 0.5 and 0.75. Its 8-unit length
            // fits inside the inner ring's 4.5 radius, and it sits above the pivot disc at y 0.25.
            needleVertices = toFloatBuffer(needleVerts);

            // u follows x as u = (x + 4) / 8, so x -1.5 gives 0.3125 and x 2 gives 0.75. v follows
            // z as v = 0.0625 + z / 8, so z 0.5 gives 0.125. Only a thin strip of the needle
            // bitmap is sampled.
            float[] needleTexCoords = new float[]{
                    0.25f, 0.125f,
                    0.00f, 0.0625f,
                    0.25f, 0.0625f,

                    0.25f, 0.0625f,
                    0.00f, 0.0625f,
                    0.25f, 0.00f,

                    0.3125f, 0.09375f,
                    0.25f, 0.125f,
                    0.25f, 0.0625f,

                    0.25f, 0.0625f,
                    0.25f, 0.00f,
                    0.3125f, 0.03125f,

                    0.3125f, 0.09375f,
                    0.25f, 0.0625f,
                    0.3125f, 0.0625f,

                    0.3125f, 0.0625f,
                    0.25f, 0.0625f,
                    0.3125f, 0.03125f,

                    0.6875f, 0.09375f,
                    0.3125f, 0.09375f,
                    0.6875f, 0.0625f,

                    0.6875f, 0.0625f,
                    0.3125f, 0.09375f,
                    0.3125f, 0.0625f,

                    0.75f, 0.0000f,
                    1.00f, 0.0625f,
                    0.75f, 0.0625f,

                    0.75f, 0.0625f,
                    1.00f, 0.0625f,
                    0.75f, 0.1250f,

                    0.6875f, 0.03125f,
                    0.75f, 0.0000f,
                    0.75f, 0.0625f,

                    0.75f, 0.0625f,
                    0.75f, 0.1250f,
                    0.6875f, 0.09375f,

                    0.6875f, 0.03125f,
                    0.75f, 0.0625f,
                    0.6875f, 0.0625f,

                    0.6875f, 0.0625f,
                    0.75f, 0.0625f,
                    0.6875f, 0.09375f,

                    0.6875f, 0.09375f,
                    0.3125f, 0.09375f,
                    0.6875f, 0.0625f,

                    0.6875f, 0.0625f,
                    0.3125f, 0.09375f,
                    0.3125f, 0.0625f,
            };
            CompassView3D.this.needleTexCoords = toFloatBuffer(needleTexCoords);

            // Create normals
            float[] needleNormals = new float[16 * 3 * 3];
            // Iterate over triangles
            for (int i = 0; i < 16; i++) {
                // Extract 3 vertices from the needle mesh
                float[] p1 = {needleVerts[i * 9], needleVerts[i * 9 + 1], needleVerts[i * 9 + 2]};
                // Triangle i occupies floats 9i to 9i+8, three corners of x, y, z each. This is
                // the same layout computeNormals walks.
                float[] p2 = {needleVerts[(i * 9) + 3], needleVerts[(i * 9) + 4], needleVerts[(i * 9) + 5]};
                float[] p3 = {needleVerts[(i * 9) + 6], needleVerts[(i * 9) + 7], needleVerts[(i * 9) + 8]};

                // Computed normal (not normalized)
                float v1[] = {p1[0] - p2[0], p1[1] - p2[1], p1[2] - p2[2]};
                // Takes the cross product (p1 - p2) x (p3 - p2) and copies it to all three
                // corners, giving one flat normal per face. Its length is left unnormalised
                // because GL_NORMALIZE is enabled when drawing.
                float v2[] = {p3[0] - p2[0], p3[1] - p2[1], p3[2] - p2[2]};
                float[] n = new float[]{v1[1] * v2[2] - v1[2] * v2[1], v1[2] * v2[0] - v1[0] * v2[2], v1[0] * v2[1] - v1[1] * v2[0]};

                // Add Normal for 1st vertex
                needleNormals[i * 9] = n[0];
                needleNormals[i * 9 + 1] = n[1];
                needleNormals[i * 9 + 2] = n[2];

                // Add Normal for 2nd vertex
                needleNormals[(i * 9) + 3] = n[0];
                needleNormals[(i * 9) + 4] = n[1];
                needleNormals[(i * 9) + 5] = n[2];

                // Add Normal for 3rd vertex
                needleNormals[(i * 9) + 6] = n[0];
                needleNormals[(i * 9) + 7] = n[1];
                needleNormals[(i * 9) + 8] = n[2];
            }

            CompassView3D.this.needleNormals = toFloatBuffer(needleNormals);

            // Dial meshes
            float[] outerRingVerts = buildRingVertices(5.0f, 4.5f, 1f, 0.75f);
            // The outer ring slopes from radius 5 at y 1 down to radius 4.5 at y 0.75. The inner
            // ring keeps radius 4.5 and drops from y 0.75 to 0.25, forming a vertical wall.
            float[] innerRingVerts = buildRingVertices(4.5f, 4.5f, 0.75f, 0.25f);
            // When height equals y the fan is flat. The pivot becomes a disc of radius 4.5 at y
            // 0.25, and the tip a disc of radius 5 at y 0.
            float[] pivotVerts = buildCylinderVertices(4.5f, 0.25f, 0.25f);
            float[] baseVerts = buildRingVertices(5f, 5f, 1f, 0f);
            float[] tipVerts = buildCylinderVertices(5f, 0f, 0f);

            outerRingVertices = toFloatBuffer(outerRingVerts);
            innerRingVertices = toFloatBuffer(innerRingVerts);
            pivotVertices = toFloatBuffer(pivotVerts);
            baseVertices = toFloatBuffer(baseVerts);
            tipVertices = toFloatBuffer(tipVerts);

            // Texture coordinates
            float[] outerRingTexCoords = buildRingTexCoords(2305, 1.0f, 0.92f);
            // The first argument sets the angular direction; only a value equal to GL10.GL_CCW
            // keeps texture angles increasing. Pivot and base pass a different value from the
            // outer ring, inner ring and tip. The two sizes scale the texture radius 0.5: the
            // outer ring maps radii 0.5 to 0.46, the inner ring 0.46 to 0.40 and the base 0.5 to
            // 0.40.
            float[] innerRingTexCoords = buildRingTexCoords(2305, 0.92f, 0.8f);
            float[] pivotTexCoords = buildDiscTexCoords(2304);
            float[] baseTexCoords = buildRingTexCoords(2304, 1.0f, 0.8f);
            float[] tipTexCoords = buildDiscTexCoords(2305);

            CompassView3D.this.outerRingTexCoords = toFloatBuffer(outerRingTexCoords);
            CompassView3D.this.innerRingTexCoords = toFloatBuffer(innerRingTexCoords);
            CompassView3D.this.pivotTexCoords = toFloatBuffer(pivotTexCoords);
            CompassView3D.this.baseTexCoords = toFloatBuffer(baseTexCoords);
            CompassView3D.this.tipTexCoords = toFloatBuffer(tipTexCoords);

            // Normals
            float[] outerRingNormals = computeNormals(outerRingVerts);
            // Each piece gets one face normal per triangle, so every dial piece is flat-shaded.
            float[] innerRingNormals = computeNormals(innerRingVerts);
            float[] pivotNormals = computeNormals(pivotVerts);
            float[] baseNormals = computeNormals(baseVerts);
            float[] tipNormals = computeNormals(tipVerts);

            CompassView3D.this.outerRingNormals = toFloatBuffer(outerRingNormals);
            CompassView3D.this.innerRingNormals = toFloatBuffer(innerRingNormals);
            CompassView3D.this.pivotNormals = toFloatBuffer(pivotNormals);
            CompassView3D.this.baseNormals = toFloatBuffer(baseNormals);
            CompassView3D.this.tipNormals = toFloatBuffer(tipNormals);
        }

        /**
         * Walks length / 9 triangles and writes each triangle's face normal, (p1 - p2) x (p3 -
         * p2), to all three of its corners. For p1 (1,0,0), p2 (0,0,0) and p3 (0,0,1): v1 is
         * (1,0,0), v2 is (0,0,1) and n is (0,-1,0). Collinear corners give a zero normal. If the
         * length is not a multiple of 9, the trailing floats stay zero.
         */
        public static float[] computeNormals(float[] newVertices) {
            // Create normals
            float[] newNormals = new float[newVertices.length];
            // Iterate over triangles
            for (int i = 0; i < newNormals.length / 9; i++) {
                // Extract 3 vertices from the mesh
                float[] p1 = {newVertices[i * 9], newVertices[i * 9 + 1], newVertices[i * 9 + 2]};
                float[] p2 = {newVertices[(i * 9) + 3], newVertices[(i * 9) + 4], newVertices[(i * 9) + 5]};
                float[] p3 = {newVertices[(i * 9) + 6], newVertices[(i * 9) + 7], newVertices[(i * 9) + 8]};

                // Computed normal (not normalized)
                float v1[] = {p1[0] - p2[0], p1[1] - p2[1], p1[2] - p2[2]};
                float v2[] = {p3[0] - p2[0], p3[1] - p2[1], p3[2] - p2[2]};
                float[] n = new float[]{v1[1] * v2[2] - v1[2] * v2[1], v1[2] * v2[0] - v1[0] * v2[2], v1[0] * v2[1] - v1[1] * v2[0]};

                // Add Normal for 1st vertex
                newNormals[i * 9] = n[0];
                newNormals[i * 9 + 1] = n[1];
                newNormals[i * 9 + 2] = n[2];

                // Add Normal for 2nd vertex
                newNormals[(i * 9) + 3] = n[0];
                newNormals[(i * 9) + 4] = n[1];
                newNormals[(i * 9) + 5] = n[2];

                // Add Normal for 3rd vertex
                newNormals[(i * 9) + 6] = n[0];
                newNormals[(i * 9) + 7] = n[1];
                newNormals[(i * 9) + 8] = n[2];
            }
            return newNormals;
        }

        /**
         * Builds the texture coordinates for a disc
         */
        public static float[] buildDiscTexCoords(int gl_texture_direction) {

            // Produces a centre point (0.5, 0.5) plus 73 rim points on a circle of radius 0.5.
            // They start at 90 degrees, which is (0.5, 1.0), and step 5 degrees, so the last point
            // repeats the first. The output is 72 triangles of 3 corners of 2 floats: 432 floats
            // for 216 vertices, matching buildCylinderVertices.
            final int num = 72;

            final int tri_count = num + 1;

            float[] point_td = new float[(tri_count + 1) * 2];
            float[] tri_array = new float[6 * num];
            float degree = 360f / (float) num;

            // A negative step walks the rim the other way round, so the texture appears mirrored
            // relative to the geometry.
            if (gl_texture_direction != GL10.GL_CCW) {
                degree = -degree;
            }

            int td_idx = 0;
            int td_idx1 = td_idx + 1;
            point_td[0] = 0.5f;
            point_td[1] = 0.5f;

            float rad = 0.5f;

            // Index 0 holds the centre, so rim point k is stored at index k+1 with angle k *
            // degree + 90. With a positive step, index 2 lies at 95 degrees.
            for (int i = td_idx1; i <= tri_count; i++) {
                td_idx = i * 2;
                point_td[td_idx] = rad * (float) Math.cos(Math.toRadians((double) (((float) (i - td_idx1) * degree) + 90f))) + 0.5f;
                point_td[td_idx + 1] = rad * (float) Math.sin(Math.toRadians((double) (((float) (i - td_idx1) * degree) + 90f))) + 0.5f;
            }
            for (int i = 0; i < num; i++) {
                int idx = i * 6;
                tri_array[idx] = point_td[0];
                tri_array[idx + 1] = point_td[1];

                // Triangle i uses the centre, then rim point i+1 (index i+2), then rim point i
                // (index i+1). This is the corner order of buildCylinderVertices, so each uv lines
                // up with its vertex.
                td_idx = (i + 2) * 2;
                tri_array[idx + 2] = point_td[td_idx];
                tri_array[idx + 3] = point_td[td_idx + 1];

                td_idx = (i + 1) * 2;
                tri_array[idx + 4] = point_td[td_idx];
                tri_array[idx + 5] = point_td[td_idx + 1];
            }
            return tri_array;
        }

        /**
         * Builds the texture coordinates for the ring
         */
        public static float[] buildRingTexCoords(int gl_texture_direction, float size_x, float size_y) {
            // For each of 73 angles, stores 4 floats: an outer-edge uv at radius 0.5 * size_x and
            // an inner-edge uv at radius 0.5 * size_y, both centred on (0.5, 0.5). With i 0,
            // size_x 1 and size_y 0.92, the outer uv is (0.5, 1.0) and the inner uv is (0.5,
            // 0.96). The output holds 432 uv pairs, matching buildRingVertices.
            final int num = 72;
            int ring_point_count = num + 1;
            int ring_td_count = ring_point_count * 2;
            int tri_count = num * 6;
            float[] ring_td = new float[ring_td_count * 2];
            float[] tri_array = new float[tri_count * 2];
            float degree = 360f / (float) num;

            if (gl_texture_direction != GL10.GL_CCW) {
                degree = -degree;
            }

            float size = 0.5f;

            for (int i = 0; i <= num; i++) {
                int first_point_idx = i * 4;
                int second_point_idx = first_point_idx + 1;
                int third_point_idx = first_point_idx + 2;
                int last_point_idx = first_point_idx + 3;

                ring_td[first_point_idx] = (float) (size * Math.cos(Math.toRadians((double) (((float) i * degree) + 90f))) * size_x) + 0.5f;
                ring_td[second_point_idx] = (float) (size * Math.sin(Math.toRadians((double) (((float) i * degree) + 90f))) * size_x) + 0.5f;
                ring_td[third_point_idx] = (float) (size * Math.cos(Math.toRadians((double) (((float) i * degree) + 90f))) * size_y) + 0.5f;
                ring_td[last_point_idx] = (float) (size * Math.sin(Math.toRadians((double) (((float) i * degree) + 90f))) * size_y) + 0.5f;
            }

            // Each segment fills 12 floats: two triangles of three uv pairs. From ring_td base 4i,
            // the offsets are: +0 outer i, +2 inner i, +4 outer i+1, +6 inner i+1.
            for (int i = 0; i < num; i++) {
                int first_tri_x_idx = i * 12;
                int second_tri_x_idx = first_tri_x_idx + 2;
                int third_tri_x_idx = first_tri_x_idx + 4;
                int first_tri_y_idx = i * 12 + 1;
                int secound_tri_y_idx = first_tri_y_idx + 2;
                int third_tri_y_idx = first_tri_y_idx + 4;
                int ring_td_first_idx = i * 4;
                int ring_td_secound_idx = ring_td_first_idx + 6;

                // First triangle: outer i+1, inner i, outer i. This is the same corner order
                // buildRingVertices emits.
                tri_array[first_tri_x_idx] = ring_td[ring_td_first_idx + 4];
                tri_array[first_tri_y_idx] = ring_td[ring_td_first_idx + 5];

                tri_array[second_tri_x_idx] = ring_td[ring_td_first_idx + 2];
                tri_array[secound_tri_y_idx] = ring_td[ring_td_first_idx + 3];

                tri_array[third_tri_x_idx] = ring_td[ring_td_first_idx];
                tri_array[third_tri_y_idx] = ring_td[ring_td_first_idx + 1];

                // Shifting every slot by 6 floats moves to the second triangle of the segment.
                first_tri_x_idx = first_tri_x_idx + 6;
                first_tri_y_idx = first_tri_y_idx + 6;
                second_tri_x_idx = second_tri_x_idx + 6;
                secound_tri_y_idx = secound_tri_y_idx + 6;
                third_tri_x_idx = third_tri_x_idx + 6;
                third_tri_y_idx = third_tri_y_idx + 6;

                // Second triangle: inner i, outer i+1, inner i+1. It shares its first edge with
                // the first triangle.
                tri_array[first_tri_x_idx] = ring_td[ring_td_first_idx + 2];
                tri_array[first_tri_y_idx] = ring_td[ring_td_first_idx + 3];

                tri_array[second_tri_x_idx] = ring_td[ring_td_first_idx + 4];
                tri_array[secound_tri_y_idx] = ring_td[ring_td_first_idx + 5];

                tri_array[third_tri_x_idx] = ring_td[ring_td_secound_idx];
                tri_array[third_tri_y_idx] = ring_td[ring_td_secound_idx + 1];
            }
            return tri_array;
        }

        /**
         * Builds separate triangles fanning out from a centre point to a circle of radius r
         */
        public static float[] buildCylinderVertices(float r, float height, float y) {

            // Places an apex at (0, height, 0) and 73 rim points of radius r at height y. The last
            // rim point repeats the first after a full turn. The output is 72 triangles, 648
            // floats, 216 vertices.
            final int num = 72;

            final int tri_count = num + 1;
            final int point_tri_xyz_count = 9 * num;

            float[] point_tri = new float[(tri_count + 1) * 3];
            float[] tri_array = new float[point_tri_xyz_count];

            float degree = 360f / (float) num;
            // Angles here always decrease by 5 degrees per point, the opposite sense to
            // buildRingVertices.
            degree = -degree;

            point_tri[0] = 0.0f;
            point_tri[1] = height;
            point_tri[2] = 0.0f;

            // The offset of 3 skips the apex, so rim point k sits at index k+1. With r 5, rim 0 is
            // (5, y, 0) and rim 1 is about (4.981, y, -0.436).
            for (int i = 0; i < tri_count; i++) {
                int idx = i * 3;
                point_tri[idx + 3] = (float) Math.cos(Math.toRadians((double) ((float) i * degree))) * r;
                point_tri[idx + 3 + 1] = y;
                point_tri[idx + 3 + 2] = (float) Math.sin(Math.toRadians((double) ((float) i * degree))) * r;
            }

            for (int i = 0; i < num; i++) {
                int idx = i * 9;

                tri_array[idx] = point_tri[0];
                tri_array[idx + 1] = point_tri[1];
                tri_array[idx + 2] = point_tri[2];

                // Triangle i uses the apex, then rim point i+1 (index i+2), then rim point i
                // (index i+1).
                int point_tri_idx = (i + 2) * 3;

                tri_array[idx + 3] = point_tri[point_tri_idx];
                tri_array[idx + 3 + 1] = point_tri[point_tri_idx + 1];
                tri_array[idx + 3 + 2] = point_tri[point_tri_idx + 2];

                point_tri_idx -= 3;

                tri_array[idx + 6] = point_tri[point_tri_idx];
                tri_array[idx + 6 + 1] = point_tri[point_tri_idx + 1];
                tri_array[idx + 6 + 2] = point_tri[point_tri_idx + 2];
            }
            return tri_array;
        }

        /**
         * Steps +5 degrees 73 times, storing an outer point then an inner point (6 floats) at each
         * step. Each of the 72 segments becomes two triangles: 432 vertices, 1296 floats. Equal
         * radii give a vertical wall, and equal heights give a flat annulus.
         */
        public static float[] buildRingVertices(float outer_radius, float inner_radius, float outer_y, float inner_y) {

            final int num = 72;

            final float degree = 360f / (float) num;
            final int ring_point_count = (num + 1) * 3;
            final int ring_point_idx_count = ring_point_count * 2;
            final int tri_count = num * 6;
            final int tri_idx_count = tri_count * 3;

            float[] ring_point = new float[ring_point_idx_count];
            float[] tri_array = new float[tri_idx_count];

            int idx_i = 0;
            int idx = 0;

            for (int i = 0; i <= num; i++) {
                idx = i * 6;
                ring_point[idx + 0] = outer_radius * (float) Math.cos(Math.toRadians((double) ((float) i * degree)));
                ring_point[idx + 1] = outer_y;
                ring_point[idx + 2] = outer_radius * (float) Math.sin(Math.toRadians((double) ((float) i * degree)));
                ring_point[idx + 3] = inner_radius * (float) Math.cos(Math.toRadians((double) ((float) i * degree)));
                ring_point[idx + 4] = inner_y;
                ring_point[idx + 5] = inner_radius * (float) Math.sin(Math.toRadians((double) ((float) i * degree)));
            }

            // At idx = 6i: +0 is outer i, +3 is inner i, +6 is outer i+1, +9 is inner i+1.
            for (int i = 0; i < num; i++) {
                idx_i = i * 18;
                idx = i * 2 * 3;
                // First triangle: outer i+1, inner i, outer i.
                tri_array[idx_i] = ring_point[idx + 6];
                tri_array[idx_i + 1] = ring_point[idx + 6 + 1];
                tri_array[idx_i + 2] = ring_point[idx + 6 + 2];

                tri_array[idx_i + 3] = ring_point[idx + 3];
                tri_array[idx_i + 3 + 1] = ring_point[idx + 3 + 1];
                tri_array[idx_i + 3 + 2] = ring_point[idx + 3 + 2];

                tri_array[idx_i + 6] = ring_point[i * 3 * 2];
                tri_array[idx_i + 6 + 1] = ring_point[i * 3 * 2 + 1];
                tri_array[idx_i + 6 + 2] = ring_point[i * 3 * 2 + 2];

                // Second triangle: inner i, outer i+1, inner i+1.
                tri_array[idx_i + 9] = ring_point[idx + 3];
                tri_array[idx_i + 9 + 1] = ring_point[idx + 3 + 1];
                tri_array[idx_i + 9 + 2] = ring_point[idx + 3 + 2];

                tri_array[idx_i + 12] = ring_point[idx + 6];
                tri_array[idx_i + 12 + 1] = ring_point[idx + 6 + 1];
                tri_array[idx_i + 12 + 2] = ring_point[idx + 6 + 2];

                tri_array[idx_i + 15] = ring_point[idx + 9];
                tri_array[idx_i + 15 + 1] = ring_point[idx + 9 + 1];
                tri_array[idx_i + 15 + 2] = ring_point[idx + 9 + 2];
            }
            return tri_array;
        }

        /**
         * Always draws 216 vertices, so every buffer must hold at least 216 entries. It relies on
         * the three client arrays enabled in onSurfaceCreated. Passing null normals leaves the
         * previously set normal pointer in effect, because the normal array stays enabled.
         */
        public static void drawSmallMesh(GL10 gl10, int texture, FloatBuffer vertices, FloatBuffer textures, FloatBuffer normals) {

            final int vertCount = 216;

            gl10.glEnable(GL10.GL_TEXTURE_2D);
            gl10.glBindTexture(GL10.GL_TEXTURE_2D, texture);
            if (normals != null) {
                // GL_NORMALIZE rescales the unnormalised face normals to unit length before
                // lighting.
                gl10.glEnable(GL10.GL_NORMALIZE);
                gl10.glNormalPointer(GL10.GL_FLOAT, 0, normals);
            }
            gl10.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textures);
            gl10.glVertexPointer(3, GL10.GL_FLOAT, 0, vertices);
            gl10.glDrawArrays(GL10.GL_TRIANGLES, 0, vertCount);
            // Disables texturing and resets the colour to white, so the next draw starts from the
            // same state.
            gl10.glDisable(GL10.GL_TEXTURE_2D);
            gl10.glColor4f(1f, 1f, 1f, 1f);
        }

        /**
         * Same steps as drawSmallMesh but with 432 vertices, the size of every ring mesh.
         */
        public static void drawLargeMesh(GL10 gl10, int texture, FloatBuffer vertices, FloatBuffer textures, FloatBuffer normals) {

            final int vertCount = 432;

            gl10.glEnable(GL10.GL_TEXTURE_2D);
            gl10.glBindTexture(GL10.GL_TEXTURE_2D, texture);
            if (normals != null) {
                gl10.glEnable(GL10.GL_NORMALIZE);
                gl10.glNormalPointer(GL10.GL_FLOAT, 0, normals);
            }
            gl10.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textures);
            gl10.glVertexPointer(3, GL10.GL_FLOAT, 0, vertices);
            gl10.glDrawArrays(GL10.GL_TRIANGLES, 0, vertCount);
            gl10.glDisable(GL10.GL_TEXTURE_2D);
            gl10.glColor4f(1f, 1f, 1f, 1f);
        }

        /**
         * Allocates 4 bytes per float in a direct, native-order buffer because GL pointer calls
         * read that memory directly. Position is reset to 0 after put, since put advances it and
         * GL reads from the current position.
         */
        public static FloatBuffer toFloatBuffer(float[] array) {
            ByteBuffer buftmp = ByteBuffer.allocateDirect(array.length * 4);
            buftmp.order(ByteOrder.nativeOrder());
            FloatBuffer floatBufferType = buftmp.asFloatBuffer();
            floatBufferType.put(array);
            floatBufferType.position(0);
            return floatBufferType;
        }

        /**
         * Must run on the GL thread with a current context. Linear min and mag filters mean no
         * mipmaps are needed. The bitmap is uploaded to level 0 with border 0 (both
         * DEFAULT_INDEX), then recycled because GL keeps its own copy. If decoding returns null,
         * the texture keeps its filters but gets no image.
         */
        public final void loadTexture(GL10 gl10, int texture, int bmpRes) {
            gl10.glBindTexture(GL10.GL_TEXTURE_2D, texture);
            gl10.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
            gl10.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);

            //Get the bitmap from the resources and load it into the texture
            InputStream bitmapDataStream = context.getResources().openRawResource(bmpRes);
            Bitmap bmp = BitmapFactory.decodeStream(bitmapDataStream);
            if (bmp != null) {
                android.opengl.GLUtils.texImage2D(GL10.GL_TEXTURE_2D, DEFAULT_INDEX, bmp, DEFAULT_INDEX);
                bmp.recycle();
            }
        }

        public final void drawNeedle(GL10 gl10, int texture) {

            // 16 triangles times 3 corners.
            final int vertCount = 48;

            gl10.glEnable(GL10.GL_TEXTURE_2D);
            gl10.glBindTexture(GL10.GL_TEXTURE_2D, texture);
            if (needleNormals != null) {
                gl10.glEnable(GL10.GL_NORMALIZE);
                gl10.glNormalPointer(GL10.GL_FLOAT, 0, needleNormals);
            }
            gl10.glTexCoordPointer(2, GL10.GL_FLOAT, 0, needleTexCoords);
            gl10.glVertexPointer(3, GL10.GL_FLOAT, 0, needleVertices);
            gl10.glDrawArrays(GL10.GL_TRIANGLES, 0, vertCount);
            gl10.glColor4f(1f, 1f, 1f, 1f);
        }

        @Override
        public final void onDrawFrame(GL10 gl10) {
            // Clears to the zero-alpha colour and resets depth so that each frame starts empty.
            gl10.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);

            System.currentTimeMillis();

            // While trueNorth is set, declination is added to the angle drawn this frame.
            float drawAngle = spinAngle;
            if (trueNorth) {
                drawAngle += declination;
            }
            gl10.glMatrixMode(GL10.GL_MODELVIEW);

            gl10.glEnable(GL10.GL_LIGHTING);

            //Set a light source
            gl10.glEnable(GL10.GL_LIGHT0);

            // Both lights are positional (w is 1), above the dial centre at y 5 and y 10. GL
            // transforms a light position by the modelview current at this call. Because
            // glLoadIdentity comes later, that is the matrix left by the previous frame.
            gl10.glLightfv(GL10.GL_LIGHT0, GL10.GL_POSITION, new float[]{0.0f, 5.0f, 0.0f, 1.0f}, DEFAULT_INDEX);
            gl10.glLightfv(GL10.GL_LIGHT0, GL10.GL_AMBIENT, new float[]{0.2f, 0.2f, 0.2f, 0.2f}, DEFAULT_INDEX);

            //Set a second light source
            gl10.glEnable(GL10.GL_LIGHT1);

            gl10.glLightfv(GL10.GL_LIGHT1, GL10.GL_POSITION, new float[]{0.0f, 10.0f, 0.0f, 1.0f}, DEFAULT_INDEX);
            gl10.glLightfv(GL10.GL_LIGHT1, GL10.GL_DIFFUSE, new float[]{0.6f, 0.6f, 0.6f, 0.2f}, DEFAULT_INDEX);

            // Resets the modelview each frame so that rotations do not pile up across frames. The
            // camera is unaffected because gluLookAt was applied to the projection matrix.
            gl10.glLoadIdentity();
            // Later calls act first on vertices: each vertex is turned by -pitch about x, then by
            // -roll about z.
            gl10.glRotatef(-roll, 0, 0, 1);
            gl10.glRotatef(-pitch, 1, 0, 0);

            // A count of 1 at offset 1 releases only textureIds[1]; both names are then loaded
            // again.
            if (texturesDirty) {
                //update textures
                gl10.glDeleteTextures(1, textureIds, 1);

                loadTexture(gl10, textureIds[0], getBgRes());
                // needle texture
                loadTexture(gl10, textureIds[1], R.drawable.lp3d_needle);
                texturesDirty = false;
            }

            //draw
            if (rotateNeedle) {
                // The dial is drawn with only the tilt applied. The y rotation is added
                // afterwards, so just the needle turns.
                drawLargeMesh(gl10, textureIds[0], outerRingVertices, outerRingTexCoords, outerRingNormals);
                drawLargeMesh(gl10, textureIds[0], innerRingVertices, innerRingTexCoords, innerRingNormals);
                drawSmallMesh(gl10, textureIds[0], pivotVertices, pivotTexCoords, pivotNormals);
                drawLargeMesh(gl10, textureIds[0], baseVertices, baseTexCoords, baseNormals);
                drawSmallMesh(gl10, textureIds[0], tipVertices, tipTexCoords, tipNormals);
                // glRotatef multiplies into the current matrix, so only meshes drawn after this
                // call turn by drawAngle.
                gl10.glRotatef(drawAngle, 0.0f, 1.0f, 0.0f);
                drawNeedle(gl10, textureIds[1]);
            } else {
                // The needle is drawn before the rotation, so it stays fixed while the dial turns.
                drawNeedle(gl10, textureIds[1]);
                gl10.glRotatef(drawAngle, 0.0f, 1.0f, 0.0f);
                drawLargeMesh(gl10, textureIds[0], outerRingVertices, outerRingTexCoords, outerRingNormals);
                drawLargeMesh(gl10, textureIds[0], innerRingVertices, innerRingTexCoords, innerRingNormals);
                drawSmallMesh(gl10, textureIds[0], pivotVertices, pivotTexCoords, pivotNormals);
                drawLargeMesh(gl10, textureIds[0], baseVertices, baseTexCoords, baseNormals);
                drawSmallMesh(gl10, textureIds[0], tipVertices, tipTexCoords, tipNormals);
            }
            gl10.glDisable(GL10.GL_LIGHTING);
        }

        @Override
        public final void onSurfaceChanged(GL10 gl10, int width, int height) {
            gl10.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);

            Log.d(CompassView3D.this.tag, "width = " + width + "   height = " + height);
            // The viewport is a square taken from the bottom-left corner; for example, 1080 by
            // 1920 gives 1080 by 1080. This matches the aspect of 1.0, so the dial stays round.
            final int size = Math.min(width, height);
            gl10.glViewport(0, 0, size, size);
            gl10.glMatrixMode(GL10.GL_PROJECTION);
            gl10.glLoadIdentity();

            // A 46-degree field of view, with near 1 and far 30, encloses the model seen from 13.5
            // units away. The model spans radius 5 and y 0 to 1.
            GLU.gluPerspective(gl10, 46.0f, 1.0f, 1.0f, 30.0f);

            // The eye sits straight above at y 13.5, looking at the origin with up (0,1,0). The
            // tiny x offset keeps the view direction from being exactly parallel to up, where the
            // cross product would be zero. It goes into the projection matrix, so it survives the
            // modelview reset in onDrawFrame.
            GLU.gluLookAt(gl10, 0.0000001f, 13.5f, 0f, 0f, 0f, 0f, 0f, 1f, 0f);
        }

        @Override
        public final void onSurfaceCreated(GL10 gl10, EGLConfig eglConfig) {
            Log.d(tag, "onSurfaceCreated");
            // Zero alpha keeps uncovered pixels transparent on the translucent surface.
            gl10.glClearColor(0f, 0f, 0f, 0f);

            //enable depth test
            gl10.glEnable(GL10.GL_DEPTH_TEST);
            gl10.glEnable(GL10.GL_LEQUAL);

            // Enable client-side arrays
            gl10.glEnableClientState(GL10.GL_VERTEX_ARRAY);
            // Enabled once per surface; the draw helpers set these array pointers but never enable
            // them.
            gl10.glEnableClientState(GL10.GL_NORMAL_ARRAY);
            gl10.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);

            // Runs on every surface creation, because a new GL context starts with no textures.
            // Slot 0 gets the dial bitmap from bgRes and slot 1 the needle bitmap.
            gl10.glGenTextures(2, textureIds, 0);

            loadTexture(gl10, textureIds[0], getBgRes());
            // needle texture
            loadTexture(gl10, textureIds[1], R.drawable.lp3d_needle);
        }
    }
}
