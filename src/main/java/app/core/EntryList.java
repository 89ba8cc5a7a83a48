/*
 * Gives a list of FeatureConfig entries its own type name, adding no behavior.
 */
package app.core;

import java.util.ArrayList;

public class EntryList extends ArrayList<FeatureConfig> {

}
