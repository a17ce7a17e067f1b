/*
 * Groups integer constants into nested interfaces: one set of numeric codes, a second set holding
 * a single code, and bit flags.
 */
package unnamed;

public class Constants {

    public interface Codes {
        int CODE_1 = 1;
        /**
         * Several names here share one value, like the three CODE_344 names, so a switch cannot
         * use two of them as separate case labels.
         */
        int CODE_344_A = 344;
        int CODE_344_B = 344;
        int CODE_344_C = 344;
        int CODE_345 = 345;
        int CODE_346_A = 346;
        int CODE_346_B = 346;
        int CODE_346_C = 346;
        int CODE_347_A = 347;
        int CODE_347_B = 347;
        int CODE_11 = 11;
        int CODE_385_A = 385;
        int CODE_385_B = 385;
        int CODE_167 = 167;
        int CODE_166 = 166;
        int CODE_217 = 217;
        int CODE_31 = 31;
        int CODE_351 = 351;
        int CODE_352 = 352;
        int CODE_353 = 353;
        int CODE_354 = 354;
        int CODE_213 = 213;
        int CODE_214 = 214;
        int CODE_215 = 215;
        int CODE_216 = 216;
        int CODE_148 = 148;
        int CODE_464 = 464;
        int CODE_153 = 153;
        int CODE_151 = 151;
        int CODE_357_A = 357;
        int CODE_357_B = 357;
        int CODE_108 = 108;
        int CODE_109 = 109;
        int CODE_152 = 152;
        int CODE_107 = 107;
        int CODE_194 = 194;
        int CODE_195 = 195;
        int CODE_196 = 196;
        int CODE_154 = 154;
        int CODE_150 = 150;
        int CODE_149 = 149;
        int CODE_197 = 197;
    }

    public interface Codes2 {
        int CODE_1 = 1;
    }

    public interface Flags {
        /**
         * Each flag is its own power of two, so flags combine by OR and test by AND: FLAG_FIRST |
         * FLAG_THIRD is 0x05.
         */
        int FLAG_FIRST = 0x01;
        int FLAG_SECOND = 0x02;
        int FLAG_THIRD = 0x04;
    }
}
