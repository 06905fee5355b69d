package utils;

import models.ItemModel;

/**
 * Fixed request values the screens send to the server.
 */
public final class AppConstants {

    /**
     * The system item asked for with GeneralApi.checkSystemAccess after log-in: a true answer means
     * the account runs the light edition (StaticManagerCloud.isLightVersion). Its code, 422, is the
     * one the user and buy/sale setting screens check to hide the features the light edition lacks.
     */
    public static final ItemModel LIGHT_VERSION = new ItemModel();

    static {
        LIGHT_VERSION.setCode(422L);
    }

    private AppConstants() {
    }
}
