/*
 * Holds a fixed, ordered table of emoji entries, built once when the class is initialised.
 */
package unnamed;

import com.emoji.test.emoji.Emojicon;

public class EmojiTable {
    /**
     * Entries given as char literals go through fromChar, and every fromCodePoint argument here
     * exceeds 65535, which a single Java char cannot hold, so those values are passed as int code
     * points. The table keeps the listed order, and the trailing comma after the last element adds
     * no entry.
     */
    public static final Emojicon[] EMOJIS = new Emojicon[]{
            Emojicon.fromChar('\u231a'), Emojicon.fromCodePoint(128241), Emojicon.fromCodePoint(128242),
            Emojicon.fromCodePoint(128187), Emojicon.fromChar('\u2328'), Emojicon.fromCodePoint(128421), Emojicon.fromCodePoint(128424), Emojicon.fromCodePoint(128433),
            Emojicon.fromCodePoint(128434), Emojicon.fromCodePoint(128377), Emojicon.fromCodePoint(128476), Emojicon.fromCodePoint(128189), Emojicon.fromCodePoint(128190),
            Emojicon.fromCodePoint(128191), Emojicon.fromCodePoint(128192), Emojicon.fromCodePoint(128252), Emojicon.fromCodePoint(128247), Emojicon.fromCodePoint(128248),
            Emojicon.fromCodePoint(128249), Emojicon.fromCodePoint(127909), Emojicon.fromCodePoint(128253), Emojicon.fromCodePoint(127902), Emojicon.fromCodePoint(128222),
            Emojicon.fromChar('\u260e'), Emojicon.fromCodePoint(128223), Emojicon.fromCodePoint(128224), Emojicon.fromCodePoint(128250), Emojicon.fromCodePoint(128251),
            Emojicon.fromCodePoint(127897), Emojicon.fromCodePoint(127898), Emojicon.fromCodePoint(127899), Emojicon.fromChar('\u23f1'), Emojicon.fromChar('\u23f2'),
            Emojicon.fromChar('\u23f0'), Emojicon.fromCodePoint(128368), Emojicon.fromChar('\u23f3'), Emojicon.fromChar('\u231b'), Emojicon.fromCodePoint(128225),
            Emojicon.fromCodePoint(128267), Emojicon.fromCodePoint(128268), Emojicon.fromCodePoint(128161), Emojicon.fromCodePoint(128294), Emojicon.fromCodePoint(128367),
            Emojicon.fromCodePoint(128465), Emojicon.fromCodePoint(128738), Emojicon.fromCodePoint(128184), Emojicon.fromCodePoint(128181), Emojicon.fromCodePoint(128180),
            Emojicon.fromCodePoint(128183), Emojicon.fromCodePoint(128182), Emojicon.fromCodePoint(128176), Emojicon.fromCodePoint(128179), Emojicon.fromCodePoint(128142),
            Emojicon.fromChar('\u2696'), Emojicon.fromCodePoint(128295), Emojicon.fromCodePoint(128296), Emojicon.fromChar('\u2692'), Emojicon.fromCodePoint(128736),
            Emojicon.fromChar('\u26cf'), Emojicon.fromCodePoint(128297), Emojicon.fromChar('\u2699'), Emojicon.fromChar('\u26d3'), Emojicon.fromCodePoint(128299),
            Emojicon.fromCodePoint(128163), Emojicon.fromCodePoint(128298), Emojicon.fromCodePoint(128481), Emojicon.fromChar('\u2694'), Emojicon.fromCodePoint(128737),
            Emojicon.fromCodePoint(128684), Emojicon.fromChar('\u2620'), Emojicon.fromChar('\u26b0'), Emojicon.fromChar('\u26b1'), Emojicon.fromCodePoint(127994),
            Emojicon.fromCodePoint(128302), Emojicon.fromCodePoint(128255), Emojicon.fromCodePoint(128136), Emojicon.fromChar('\u2697'), Emojicon.fromCodePoint(128300),
            Emojicon.fromCodePoint(128301), Emojicon.fromCodePoint(128371), Emojicon.fromCodePoint(128138), Emojicon.fromCodePoint(128137), Emojicon.fromCodePoint(127777),
            Emojicon.fromCodePoint(127991), Emojicon.fromCodePoint(128278), Emojicon.fromCodePoint(128701), Emojicon.fromCodePoint(128703), Emojicon.fromCodePoint(128705),
            Emojicon.fromCodePoint(128273), Emojicon.fromCodePoint(128477), Emojicon.fromCodePoint(128715), Emojicon.fromCodePoint(128716), Emojicon.fromCodePoint(128719),
            Emojicon.fromCodePoint(128682), Emojicon.fromCodePoint(128718), Emojicon.fromCodePoint(128444), Emojicon.fromCodePoint(128506), Emojicon.fromChar('\u26f1'),
            Emojicon.fromCodePoint(128511), Emojicon.fromCodePoint(128717), Emojicon.fromCodePoint(127880), Emojicon.fromCodePoint(127887), Emojicon.fromCodePoint(127872),
            Emojicon.fromCodePoint(127873), Emojicon.fromCodePoint(127882), Emojicon.fromCodePoint(127881), Emojicon.fromChar('\ue438'), Emojicon.fromCodePoint(127888),
            Emojicon.fromCodePoint(127884), Emojicon.fromCodePoint(127982), Emojicon.fromChar('\u2709'), Emojicon.fromCodePoint(128233), Emojicon.fromCodePoint(128232),
            Emojicon.fromCodePoint(128231), Emojicon.fromCodePoint(128140), Emojicon.fromCodePoint(128238), Emojicon.fromCodePoint(128234), Emojicon.fromCodePoint(128235),
            Emojicon.fromCodePoint(128236), Emojicon.fromCodePoint(128237), Emojicon.fromCodePoint(128230), Emojicon.fromCodePoint(128239), Emojicon.fromCodePoint(128229),
            Emojicon.fromCodePoint(128228), Emojicon.fromCodePoint(128220), Emojicon.fromCodePoint(128195), Emojicon.fromCodePoint(128209), Emojicon.fromCodePoint(128202),
            Emojicon.fromCodePoint(128200), Emojicon.fromCodePoint(128201), Emojicon.fromCodePoint(128196), Emojicon.fromCodePoint(128197), Emojicon.fromCodePoint(128198),
            Emojicon.fromCodePoint(128467), Emojicon.fromCodePoint(128199), Emojicon.fromCodePoint(128451), Emojicon.fromCodePoint(128499), Emojicon.fromCodePoint(128452),
            Emojicon.fromCodePoint(128203), Emojicon.fromCodePoint(128466), Emojicon.fromCodePoint(128193), Emojicon.fromCodePoint(128194), Emojicon.fromCodePoint(128450),
            Emojicon.fromCodePoint(128478), Emojicon.fromCodePoint(128240), Emojicon.fromCodePoint(128211), Emojicon.fromCodePoint(128213), Emojicon.fromCodePoint(128215),
            Emojicon.fromCodePoint(128216), Emojicon.fromCodePoint(128217), Emojicon.fromCodePoint(128212), Emojicon.fromCodePoint(128210), Emojicon.fromCodePoint(128218),
            Emojicon.fromCodePoint(128214), Emojicon.fromCodePoint(128279), Emojicon.fromCodePoint(128206), Emojicon.fromCodePoint(128391), Emojicon.fromChar('\u2702'),
            Emojicon.fromCodePoint(128208), Emojicon.fromCodePoint(128207), Emojicon.fromCodePoint(128204), Emojicon.fromCodePoint(128205), Emojicon.fromCodePoint(127987),
            Emojicon.fromCodePoint(127988), Emojicon.fromCodePoint(128272), Emojicon.fromCodePoint(128274), Emojicon.fromCodePoint(128275), Emojicon.fromCodePoint(128271),
            Emojicon.fromCodePoint(128394), Emojicon.fromCodePoint(128395), Emojicon.fromChar('\u2712'), Emojicon.fromCodePoint(128221), Emojicon.fromChar('\u270f'),
            Emojicon.fromCodePoint(128397), Emojicon.fromCodePoint(128396), Emojicon.fromCodePoint(128269), Emojicon.fromCodePoint(128270),
    };
}
