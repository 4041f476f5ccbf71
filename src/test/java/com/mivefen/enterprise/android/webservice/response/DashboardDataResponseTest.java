package com.mivefen.enterprise.android.webservice.response;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Bundle;
import com.google.gson.Gson;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A home banner or tile read from Landing/index hands its destination on as the click bundle. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DashboardDataResponseTest {

    @Test
    public void bannerAndTileClicksCarryTheirDestination() {
        String json = "{\"status\":1,\"Banner\":[{\"landing_id\":7,\"category_id\":\"12\",\"destination_type\":\"4\","
                + "\"banner_name\":\"Monsoon\"}],\"Tiles\":[{\"product_id\":\"55\",\"destination_type\":\"6\"}]}";
        DashboardDataResponse landing = new Gson().fromJson(json, DashboardDataResponse.class);

        Bundle banner = landing.getBanner()[0].paramsBundleToHandleClick();
        assertEquals("4", banner.getString("dt"));
        assertEquals("12", banner.getString("ci"));
        assertEquals(7, banner.getInt("li"));
        Bundle tile = landing.getTiles()[0].paramsBundleToHandleClick();
        assertEquals("6", tile.getString("dt"));
        assertEquals("55", tile.getString("pi"));
    }
}
