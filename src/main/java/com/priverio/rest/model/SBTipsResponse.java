package com.priverio.rest.model;

import java.util.List;

/** Tips for the user. */
public class SBTipsResponse {
    private List<SBTip> tips;

    public List<SBTip> getTips() {
        return tips;
    }
}
