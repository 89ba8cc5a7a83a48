package com.priverio.sensibillauth;

import java.io.Serializable;

/** A signed-in receipt user, as the user store caches it. */
public class SensibillUser implements Serializable {
}
