/*
 * Fills in the missing side of a 16:9 frame using integer math. A null width gives height*16/9, so
 * 1080 gives 1920. A null height gives width*9/16. If both are set, the result is null.
 */
package app.helpers;

public class AspectRatioUtils {
    private static AspectRatioUtils instance;

    public static AspectRatioUtils getInstance() {
        if (instance == null)
            instance = new AspectRatioUtils();
        return instance;
    }

    public Integer convertAspectRatio(Integer width, Integer height) {
        if(width == null)
            return height * 16 / 9;
        if(height == null)
            return width * 9 / 16;
        return null;
    }

}
