package com.priverio.rest.model;

/** Pilot features the user may use. */
public class PilotAccess {
    public Boolean diagnostics;
}
