/*
 * Reply for one fleet: a status, a message, a FleetDetails record and its MapLocation points.
 * Nothing here sets or checks the fields, so a key missing from the reply leaves that getter
 * returning null.
 */
package com.mivefen.enterprise.android.webservice.response;

public class FleetLocationResponseData extends JBLResponseData {

    private int status;
    private String message;
    private FleetDetails fleet_details;
    /**
     * The fleet's positions, oldest first.
     */
    private MapLocation[] fleet_locations;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public FleetDetails getFleet_details() {
        return fleet_details;
    }

    public MapLocation[] getFleet_locations() {
        return fleet_locations;
    }
}
