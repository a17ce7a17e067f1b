/*
 * Holds groups of named int and String constants, each group a nested interface whose fields are
 * implicitly public, static and final. The int fields have literal initializers, so they are
 * compile-time constants copied into every class that reads them. The String fields are computed
 * by StringDecoder.decode when their own interface is first initialized. Nested interfaces are
 * initialized independently of each other and of this outer interface, so reading one group's
 * String runs only that group's decode calls. There are no methods and no mutable state;
 * StringDecoder must work by the time a String group is first read.
 */
package unnamed;

import java.io.File;

/**
 * Constant groups; the string values are decoded when the interface is initialized.
 */
public interface ObfuscatedConstants
{

  /**
   * Computed when the outer interface is initialized, which happens on the first read of
   * textFirst, textSecond or pathSeparator, not when a nested group or an int constant is read. If
   * decode throws, that read fails with ExceptionInInitializerError, and later reads of this
   * interface fail with NoClassDefFoundError.
   */
  String textFirst  = StringDecoder.decode("");
  String textSecond = StringDecoder.decode("");

  /**
   * Copies File.separator, the separator between directory and file names, not File.pathSeparator,
   * which separates entries of a path list. File.separator is not a constant expression, so this
   * field is read at initialization rather than inlined.
   */
  String pathSeparator = File.separator;

  /**
   * As in every String group below, the fields are decoded in declaration order when this
   * interface is first initialized, which happens on the first read of any of them.
   */
  interface TextKeysA
  {
    String keyOne = StringDecoder.decode("");
    String keyTwo = StringDecoder.decode("");
  }

  /**
   * Int values here are inlined into callers at compile time, so changing one takes effect only in
   * classes recompiled against it, and reading one never initializes the interface.
   */
  interface IntCodesA
  {
    int codeTwo   = 2;
    int codeThree = 3;
    int codeOne   = 1;
  }

  /**
   * Declaration order is not numeric order and values need not be contiguous, as here 1 to 6 plus
   * 9, so code that checks a range must list the names rather than assume a span.
   */
  interface IntCodesB
  {
    int codeNine  = 9;
    int codeTwo   = 2;
    int codeFour  = 4;
    int codeSix   = 6;
    int codeThree = 3;
    int codeOne   = 1;
    int codeFive  = 5;
  }

  /**
   * Holds 1, 2, 3, 4, 8, 9 and 12. The same numbers occur in other groups, so a bare int cannot
   * tell which group it came from.
   */
  interface IntCodesC
  {
    int codeTwelve = 12;
    int codeTwo    = 2;
    int codeFour   = 4;
    int codeNine   = 9;
    int codeThree  = 3;
    int codeOne    = 1;
    int codeEight  = 8;
  }

  interface IntCodesD
  {
    int codeTwelve = 12;
    int codeTwo    = 2;
    int codeFour   = 4;
    int codeSix    = 6;
    int codeThree  = 3;
    int codeOne    = 1;
    int codeFive   = 5;
  }

  interface IntCodesE
  {
    int codeEight = 8;
    int codeTwo   = 2;
    int codeFour  = 4;
    int codeTen   = 10;
    int codeThree = 3;
    int codeOne   = 1;
    int codeNine  = 9;
  }

  /**
   * IntCodesK declares the same names and values, 1, 2 and 4, as a separate type.
   */
  interface IntCodesF
  {
    int codeTwo  = 2;
    int codeFour = 4;
    int codeOne  = 1;
  }

  interface IntCodesG
  {
    int codeTwo   = 2;
    int codeEight = 8;
    int codeTwelve = 12;
    int codeFour  = 4;
    int codeOne   = 1;
    int codeNine  = 9;
  }

  interface IntCodesH
  {
    /**
     * Reading this gives a deprecation warning at compile time, but the value is still inlined. It
     * is the only negative value in these groups.
     */
    @Deprecated
    int codeMinusOne = -1;
    int codeTwo      = 2;
    int codeFive     = 5;
    int codeOne      = 1;
  }

  interface IntCodesI
  {
    int codeTwelve = 12;
    int codeTwo    = 2;
    int codeFive   = 5;
    int codeNine   = 9;
    int codeFour   = 4;
    int codeOne    = 1;
    int codeEight  = 8;
  }

  interface IntCodesJ
  {
    int codeSix   = 6;
    int codeEight = 8;
    int codeOne   = 1;
  }

  interface IntCodesK
  {
    int codeTwo  = 2;
    int codeFour = 4;
    int codeOne  = 1;
  }

  interface IntCodesL
  {
    int codeSeven = 7;
    int codeTwo   = 2;
    int codeFour  = 4;
    int codeSix   = 6;
    int codeThree = 3;
    int codeOne   = 1;
    int codeFive  = 5;
  }

  interface TextKeysB
  {
    String keyOne   = StringDecoder.decode("");
    String keyTwo   = StringDecoder.decode("");
    String keyThree = StringDecoder.decode("");
    String keyFour  = StringDecoder.decode("");
  }

  interface TextKeysC
  {
    String keyOne   = StringDecoder.decode("");
    String keyTwo   = StringDecoder.decode("");
    String keyThree = StringDecoder.decode("");
  }

  /**
   * IntCodesQ, IntCodesR, IntCodesS and IntCodesU declare the same names and values, 1 to 4, as
   * distinct types, so editing one leaves the others unchanged.
   */
  interface IntCodesM
  {
    int codeTwo   = 2;
    int codeFour  = 4;
    int codeThree = 3;
    int codeOne   = 1;
  }

  /**
   * The only group holding 0.
   */
  interface IntCodesN
  {
    int codeOneB = 1;
    int codeZero = 0;
  }

  interface IntCodeO
  {
    int codeOne = 1;
  }

  /**
   * Same single name and value as IntCodeO, declared as a separate type.
   */
  interface IntCodeP
  {
    int codeOne = 1;
  }

  interface IntCodesQ
  {
    int codeTwo   = 2;
    int codeFour  = 4;
    int codeThree = 3;
    int codeOne   = 1;
  }

  interface IntCodesR
  {
    int codeTwo   = 2;
    int codeFour  = 4;
    int codeThree = 3;
    int codeOne   = 1;
  }

  interface IntCodesS
  {
    int codeTwo   = 2;
    int codeFour  = 4;
    int codeThree = 3;
    int codeOne   = 1;
  }

  /**
   * IntCodesY, IntCodesZ and IntCodesAA repeat these names and values, 1 to 6.
   */
  interface IntCodesT
  {
    int codeTwo   = 2;
    int codeFour  = 4;
    int codeSix   = 6;
    int codeThree = 3;
    int codeOne   = 1;
    int codeFive  = 5;
  }

  interface IntCodesU
  {
    int codeTwo   = 2;
    int codeFour  = 4;
    int codeThree = 3;
    int codeOne   = 1;
  }

  /**
   * Covers 1 to 7 and 9 to 11, with no 8.
   */
  interface IntCodesV
  {
    int codeSeven   = 7;
    int codeTen     = 10;
    int codeNine    = 9;
    int codeEleven  = 11;
    int codeTwo     = 2;
    int codeFour    = 4;
    int codeSix     = 6;
    int codeThree   = 3;
    int codeOne     = 1;
    int codeFive    = 5;
  }

  interface IntCodesW
  {
    int codeTwo   = 2;
    int codeThree = 3;
    int codeOne   = 1;
  }

  interface IntCodesX
  {
    int codeSix   = 6;
    int codeTwo   = 2;
    int codeFour  = 4;
    int codeSeven = 7;
    int codeThree = 3;
    int codeOne   = 1;
    int codeFive  = 5;
  }

  interface IntCodesY
  {
    int codeTwo   = 2;
    int codeFour  = 4;
    int codeSix   = 6;
    int codeThree = 3;
    int codeOne   = 1;
    int codeFive  = 5;
  }

  interface IntCodesZ
  {
    int codeTwo   = 2;
    int codeFour  = 4;
    int codeSix   = 6;
    int codeThree = 3;
    int codeOne   = 1;
    int codeFive  = 5;
  }

  interface IntCodesAA
  {
    int codeTwo   = 2;
    int codeFour  = 4;
    int codeSix   = 6;
    int codeThree = 3;
    int codeOne   = 1;
    int codeFive  = 5;
  }

  interface IntCodesAB
  {
    int codeTwo   = 2;
    int codeThree = 3;
    int codeOne   = 1;
  }

  interface IntCodeAC
  {
    int codeTwo = 2;
    int codeOne = 1;
  }

  interface IntCodesAD
  {
    int codeTwo   = 2;
    int codeFour  = 4;
    int codeThree = 3;
    int codeOne   = 1;
    int codeFive  = 5;
  }

  /**
   * Covers 1 to 11, with two names for 5.
   */
  interface IntCodesAE
  {
    int codeSix    = 6;
    int codeEight  = 8;
    @Deprecated
    int codeSeven  = 7;
    int codeNine   = 9;
    int codeTwo    = 2;
    int codeFour   = 4;
    int codeFive   = 5;
    @Deprecated
    int codeThree  = 3;
    int codeOne    = 1;
    int codeTen    = 10;
    int codeEleven = 11;
    /**
     * Shares the value 5 with codeFive, so a switch can take only one of them as a case label, and
     * an equality test cannot tell them apart.
     */
    @Deprecated
    int codeFiveB  = 5;
  }

  /**
   * Covers 2 to 15 with no 1, and 7 and 9 are deprecated.
   */
  interface IntCodesAF
  {
    @Deprecated
    int codeSeven   = 7;
    int codeTen     = 10;
    int codeEight   = 8;
    int codeEleven  = 11;
    int codeThree   = 3;
    int codeFour    = 4;
    int codeSix     = 6;
    @Deprecated
    int codeNine    = 9;
    int codeFourteen    = 14;
    int codeTwo     = 2;
    int codeTwelve  = 12;
    int codeThirteen    = 13;
    int codeFifteen = 15;
    int codeFive    = 5;
  }

  /**
   * Holds 18 values between 1 and 27 with gaps, such as 3, 9 to 11 and 24, so a value below 28 is
   * not necessarily declared.
   */
  interface IntCodesAG
  {
    int codeTwentyTwo      = 22;
    int codeTwelve         = 12;
    int codeTwentyFive     = 25;
    int codeEight          = 8;
    int codeFifteen        = 15;
    int codeTwo            = 2;
    int codeFive           = 5;
    int codeSeven          = 7;
    int codeFour           = 4;
    int codeTwentyThree    = 23;
    int codeTwentySeven    = 27;
    int codeTwenty         = 20;
    int codeOne            = 1;
    int codeSixteen        = 16;
    int codeSeventeen      = 17;
    int codeTwentyOne      = 21;
    int codeSix            = 6;
    int codeTwentySix      = 26;
  }

  /**
   * Holds 3, 5 to 13, 22 and 23, with no 1, 2 or 4, unlike most groups here.
   */
  interface IntCodesAH
  {
    int codeNine      = 9;
    int codeEleven    = 11;
    int codeTen       = 10;
    int codeTwelve    = 12;
    int codeFive      = 5;
    int codeSeven     = 7;
    int codeTwentyTwo = 22;
    int codeSix       = 6;
    int codeThree     = 3;
    int codeThirteen  = 13;
    int codeTwentyThree = 23;
    int codeEight     = 8;
  }

  /**
   * All 36 fields are decoded together on the first read. If one decode fails, every field of this
   * group stays unreadable for the rest of the run, because a failed initialization is not
   * retried.
   */
  interface TextKeysD
  {
    String keyOne       = StringDecoder.decode("");
    String keyTwo       = StringDecoder.decode("");
    /**
     * Deprecation does not skip this decode call, which still runs with the rest of the group.
     */
    @Deprecated
    String keyThree       = StringDecoder.decode("");
    String keyFour      = StringDecoder.decode("");
    String keyFive      = StringDecoder.decode("");
    String keySix       = StringDecoder.decode("");
    String keySeven     = StringDecoder.decode("");
    String keyEight     = StringDecoder.decode("");
    String keyNine      = StringDecoder.decode("");
    String keyTen       = StringDecoder.decode("");
    String keyEleven    = StringDecoder.decode("");
    String keyTwelve    = StringDecoder.decode("");
    String keyThirteen  = StringDecoder.decode("");
    String keyFourteen  = StringDecoder.decode("");
    String keyFifteen   = StringDecoder.decode("");
    String keySixteen   = StringDecoder.decode("");
    String keySeventeen = StringDecoder.decode("");
    String keyEighteen  = StringDecoder.decode("");
    String keyNineteen  = StringDecoder.decode("");
    String keyTwenty    = StringDecoder.decode("");
    String keyTwentyOne = StringDecoder.decode("");
    String keyTwentyTwo = StringDecoder.decode("");
    String keyTwentyThree = StringDecoder.decode("");
    String keyTwentyFour  = StringDecoder.decode("");
    String keyTwentyFive  = StringDecoder.decode("");
    String keyTwentySix   = StringDecoder.decode("");
    String keyTwentySeven = StringDecoder.decode("");
    String keyTwentyEight = StringDecoder.decode("");
    String keyTwentyNine  = StringDecoder.decode("");
    String keyThirty  = StringDecoder.decode("");
    String keyThirtyOne  = StringDecoder.decode("");
    String keyThirtyTwo  = StringDecoder.decode("");
    String keyThirtyThree  = StringDecoder.decode("");
    String keyThirtyFour  = StringDecoder.decode("");
    String keyThirtyFive  = StringDecoder.decode("");
    String keyThirtySix  = StringDecoder.decode("");
  }

  interface TextKeysE
  {
    String keyOne = StringDecoder.decode("");
    String keyTwo = StringDecoder.decode("");
  }

  /**
   * Has the same field names as TextKeysE, so a class implementing both must qualify keyOne and
   * keyTwo, because a simple name would be ambiguous.
   */
  interface TextKeysF
  {
    String keyOne = StringDecoder.decode("");
    String keyTwo = StringDecoder.decode("");
  }

  /**
   * Its 18 fields are decoded in order on the first read of any of them.
   */
  interface TextKeysG
  {
    String keyOne = StringDecoder.decode("");
    String keyTwo = StringDecoder.decode("");
    String keyThree = StringDecoder.decode("");
    String keyFour  = StringDecoder.decode("");
    String keyFive  = StringDecoder.decode("");
    String keySix   = StringDecoder.decode("");
    String keySeven = StringDecoder.decode("");
    String keyEight = StringDecoder.decode("");
    String keyNine  = StringDecoder.decode("");
    String keyTen   = StringDecoder.decode("");
    String keyEleven  = StringDecoder.decode("");
    String keyTwelve  = StringDecoder.decode("");
    String keyThirteen = StringDecoder.decode("");
    String keyFourteen = StringDecoder.decode("");
    String keyFifteen  = StringDecoder.decode("");
    String keySixteen  = StringDecoder.decode("");
    String keySeventeen = StringDecoder.decode("");
    String keyEighteen  = StringDecoder.decode("");
  }
}
