/*
 * Holds one shared list of twenty-six processor instances, built once when the class is first
 * initialized and kept in a fixed order.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

public final class ProcessorRegistry {

    /**
     * A plain raw ArrayList, so it is mutable and not synchronized; its order is the order of the
     * add calls below.
     */
    public static final List processors;

    static {
        // Built during class initialization, so each processor is created once per class loader
        // and every reader of processors sees the same instances.
        ArrayList m = new ArrayList();
        m.add(new FirstProcessor());
        m.add(new SecondProcessor());
        m.add(new ThirdProcessor());
        m.add(new FourthProcessor());
        m.add(new FifthProcessor());
        m.add(new SixthProcessor());
        m.add(new SeventhProcessor());
        m.add(new EighthProcessor());
        m.add(new NinthProcessor());
        m.add(new TenthProcessor());
        m.add(new EleventhProcessor());
        m.add(new TwelfthProcessor());
        m.add(new ThirteenthProcessor());
        m.add(new FourteenthProcessor());
        m.add(new FifteenthProcessor());
        m.add(new SixteenthProcessor());
        m.add(new SeventeenthProcessor());
        m.add(new EighteenthProcessor());
        m.add(new NineteenthProcessor());
        m.add(new TwentiethProcessor());
        m.add(new TwentyFirstProcessor());
        m.add(new TwentySecondProcessor());
        m.add(new TwentyThirdProcessor());
        m.add(new TwentyFourthProcessor());
        m.add(new TwentyFifthProcessor());
        m.add(new TwentySixthProcessor());
        processors = m;
    }
}
