/*
 * Holds one point's x, y, width and height in fields j, k, l and m, sorts points by field i, and
 * turns per-attribute interpolated values into geometry. Method b overlays given values and rates
 * on the stored geometry and reports the center point and center velocity. Method e writes values
 * into the reusable slot caches v and w, applies modifiers, and then sets the rotation and bounds
 * of a View. In both methods a non-null s switches to polar placement: x becomes a distance and y
 * an angle in radians, measured from the position s.b writes.
 */
package androidx.constraintlayout.motion.widget;

import android.view.View;

import java.util.Arrays;
import java.util.LinkedHashMap;

class k_2 implements Comparable<k_2> {
    float j;
    float k;
    float m;
    float l;
    /**
     * Slot caches indexed by attribute id: v holds values and w holds rates. Both start with 18
     * slots, grow in e, and persist across calls.
     */
    double[] v;
    double[] w;
    
    /**
     * Slot names matching e's switch: slot 1 is x, 2 is y, 3 is width, 4 is height and 5 is
     * pathRotate. Slot 0 is never read there.
     */
    static String[] x = new String[]{"position", "x", "y", "width", "height", "pathRotate"};
    
    float h;
    float i;
    
    u.b_2 f;
    int g;
    float n;
    float o;
    int p;
    int q;
    float r;
    g_2 s;
    LinkedHashMap<String, androidx.constraintlayout.widget.a_2> t;
    int u;
    
    public k_2() {
        g = 0;
        n = Float.NaN;
        o = Float.NaN;
        p = d_2.a;
        q = d_2.a;
        r = Float.NaN;
        s = null;
        t = new LinkedHashMap<>();
        u = 0;
        v = new double[18];
        w = new double[18];
    }
    
    /**
     * Ascending by field i. Float.compare places NaN after every number and -0.0 before 0.0.
     */
    @Override
    public int compareTo(k_2 currentPoint) {
        
      return Float.compare(i, currentPoint.i);
    }
    
    /**
     * ids, data and vdata are parallel arrays. Ids 1 to 4 override x, y, width or height and their
     * rates, and any other id is ignored.
     */
    void b(double position, int ids[], double[] data, float point[], double[] vdata, float velocity[]) {
        float dx = 0;
        float dy = 0;
        float dWidth = 0;
        float dHeight = 0;
        float _x = j;
        float _y = k;
        float _width = l;
        float _height = m;
        for (int i = 0; i < ids.length; i++) {
            float value = (float) data[i];
            float delta = (float) vdata[i];
            switch (ids[i]) {
                case 1:
                    _x = value;
                    dx = delta;
                    break;
                case 2:
                    _y = value;
                    dy = delta;
                    break;
                case 3:
                    _width = value;
                    dWidth = delta;
                    break;
                case 4:
                    _height = value;
                    dHeight = delta;
                    break;
                default:
                    break;
            }
        }
        // Without s, the center moves at the edge rate plus half the size rate; dx = 2 and dWidth
        // = 4 give 4.
        float xanchor = dx + (dWidth / 2.0F);
        float yanchor = dy + (dHeight / 2.0F);
        if (s != null) {
            float[] pos = new float[2];
            float[] vel = new float[2];
            s.b(position, pos, vel);
            float sx = pos[0];
            float sy = pos[1];
            float vx = vel[0];
            float vy = vel[1];
            // With s at (100, 100), distance 50 and angle 0, the result is ddx = 100 and ddy = 50,
            // and a height of 10 then lowers ddy to 45.
            double ddx = sx + (_x * Math.sin(_y));
            double ddy = sy - (_x * Math.cos(_y));
            ddy -= _height / 2.0F;
            xanchor = (float) (vx + (dx * Math.sin(_y)) + (Math.cos(_y) * _x * dy));
            yanchor = (float) (vy - (dx * Math.cos(_y)) + (_x * Math.sin(_y) * dy));
            // Stored as the top-left corner, so the center computed below lands back on ddx.
            _x = (float) (ddx - (_width / 2.0F));
            _y = (float) ddy;
        }
        // Converts the corner to the center; x = 10 and width = 20 give 20.
        point[0] = _x + (_width / 2.0F) + 0.0F;
        point[1] = _y + (_height / 2.0F) + 0.0F;
        velocity[0] = xanchor;
        velocity[1] = yanchor;
    }
    
    void e(float p, View view, int[] path, double[] data, double[] deltaData, double[] modifier, boolean useTransformOnly) {
        float x = this.j;
        float y = this.k;
        float width = this.l;
        float height = this.m;
        
        // resize caches if the size has changed
        if ((path.length != 0) && (v.length <= path[path.length - 1])) {
            int ValuesSize = path[path.length - 1] + 1;
            v = new double[ValuesSize];
            w = new double[ValuesSize];
        }
        // NaN marks every slot that this call's path does not set.
        Arrays.fill(v, Double.NaN);
        for (int i = 0; i < path.length; i++) {
            v[path[i]] = data[i];
            w[path[i]] = deltaData[i];
        }
        {
            float _x = 0;
            float _y = 0;
            float _width = 0;
            float _height = 0;
            int i = 0;
            float pathRotate = Float.NaN;
            while (i < v.length) {
                // A slot counts only when it has a value or a nonzero modifier.
                if (Double.isNaN(v[i]) && (modifier == null || modifier[i] == 0)) {
                    i++;
                    continue;
                }
                
                // The modifier is added to the value, or used alone when no value is set; v[1] = 5
                // with modifier[1] = 2 gives x = 7.
                double f = (modifier != null) ? modifier[i] : 0;
                if (!Double.isNaN(v[i])) {
                    f += v[i];
                }
                float value = (float) f;
                float velocity = (float) w[i];
                switch (i) {
                    case 1:
                        _x = velocity;
                        x = value;
                        break;
                    case 2:
                        _y = velocity;
                        y = value;
                        break;
                    case 3:
                        _width = velocity;
                        width = value;
                        break;
                    case 4:
                        _height = velocity;
                        height = value;
                        break;
                    case 5:
                        pathRotate = value;
                        break;
                }
                i++;
            }
            float offsetX = 0;
            float offsetY = 0;
            if (s != null) {
                float pos[] = new float[2];
                float vel[] = new float[2];
                s.b(p, pos, vel);
                offsetX = pos[0];
                offsetY = pos[1];
                float vx = vel[0];
                float vy = vel[1];
                
                double ddx = offsetX + (x * Math.sin(y));
                double ddy = (offsetY - (x * Math.cos(y)));
                ddy -= height / 2.0F;
                float dvx = (float) (vx + (_x * Math.sin(y)) + (Math.cos(y) * x * _y));
                float dvy = (float) (vy - (_x * Math.cos(y)) + (x * Math.sin(y) * _y));
                // The polar velocity overwrites the first two entries of the caller's deltaData.
                if (deltaData.length >= 2) {
                    deltaData[0] = dvx;
                    deltaData[1] = dvy;
                }
                x = (float) (ddx - (width / 2.0F));
                y = (float) ddy;
                if (!Float.isNaN(pathRotate)) {
                    // pathRotate is an offset in degrees added to the heading of the velocity.
                    view.setRotation((float) (pathRotate + Math.toDegrees(Math.atan2(dvy, dvx))));
                }
                
            } else {
                if (!Float.isNaN(pathRotate)) {
                    // Without s, the heading comes from the velocity of the center.
                    view.setRotation((float) (0 + (pathRotate
                        + Math.toDegrees(Math.atan2(_y + (_height / 2),
                                _x + (_width / 2))))));
                }
            }
        }
        // Views of type c_2 receive float bounds through a and return early, skipping rounding,
        // measure and layout.
        if (view instanceof c_2) {
            c_2 transformView = (c_2) view;
            transformView.a(x, y, x + width, y + height);
            return;
        }
        // Adding 0.5 before truncating rounds non-negative values. x = 10.4 with width 20.3 gives
        // left 10 and right 31, so the width is 21.
        int l = (int) (x + 0.5f);
        int t = (int) (y + 0.5f);
        int r = (int) (x + 0.5f + width);
        int b = (int) (y + 0.5f + height);
        int width2 = r - l;
        int height2 = b - t;
        // Measures only when the rounded size differs from the measured size, or when
        // useTransformOnly forces it.
        boolean remeasure = (width2 != view.getMeasuredWidth() || height2 != view.getMeasuredHeight());
        if (remeasure || useTransformOnly) {
            view.measure(View.MeasureSpec.makeMeasureSpec(r - l, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(b - t, View.MeasureSpec.EXACTLY));
        }
        view.layout(l, t, r, b);
    }
}
