/*
 * Supplies random guess items and scrambled character pools from a fixed table of 30 GuessInfo
 * entries, keyed by id and each paired with its drawable. randomGuesses draws ids from guessIds
 * using a shared Random. splitIntoChars breaks the names in such a list into single-character
 * strings and shuffles them.
 */
package app.support;

import com.pelteto.ad.R;
import com.pelteto.ad.bean.GuessInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public abstract class GuessGenerator {
    
    /**
     * Used by randomGuesses; Collections.shuffle in splitIntoChars uses its own internal
     * randomness instead.
     */
    public static final Random random = new Random();
    public static final Map<Integer, GuessInfo> guessInfoById;
    /**
     * Filled from the map's keys after all entries are added. HashMap key order is unspecified,
     * which does not matter because picks are random. randomGuesses reads its size, so it must
     * stay non-empty.
     */
    public static List<Integer> guessIds;

    static {
        guessInfoById = new HashMap<>();
        guessInfoById.put(18, new GuessInfo(18, R.drawable.guess_18));
        guessInfoById.put(20, new GuessInfo(20, R.drawable.guess_20));
        guessInfoById.put(24, new GuessInfo(24, R.drawable.guess_24));
        guessInfoById.put(27, new GuessInfo(27, R.drawable.guess_27));
        guessInfoById.put(45, new GuessInfo(45, R.drawable.guess_45));
        guessInfoById.put(51, new GuessInfo(51, R.drawable.guess_51));
        guessInfoById.put(52, new GuessInfo(52, R.drawable.guess_52));
        guessInfoById.put(53, new GuessInfo(53, R.drawable.guess_53));
        guessInfoById.put(69, new GuessInfo(69, R.drawable.guess_69));
        guessInfoById.put(73, new GuessInfo(73, R.drawable.guess_73));
        guessInfoById.put(80, new GuessInfo(80, R.drawable.guess_80));
        guessInfoById.put(89, new GuessInfo(89, R.drawable.guess_89));
        guessInfoById.put(94, new GuessInfo(94, R.drawable.guess_94));
        guessInfoById.put(99, new GuessInfo(99, R.drawable.guess_99));
        guessInfoById.put(108, new GuessInfo(108, R.drawable.guess_108));
        guessInfoById.put(111, new GuessInfo(111, R.drawable.guess_111));
        guessInfoById.put(162, new GuessInfo(162, R.drawable.guess_162));
        guessInfoById.put(176, new GuessInfo(176, R.drawable.guess_176));
        guessInfoById.put(177, new GuessInfo(177, R.drawable.guess_177));
        guessInfoById.put(201, new GuessInfo(201, R.drawable.guess_201));
        guessInfoById.put(227, new GuessInfo(227, R.drawable.guess_227));
        guessInfoById.put(235, new GuessInfo(235, R.drawable.guess_235));
        guessInfoById.put(241, new GuessInfo(241, R.drawable.guess_241));
        guessInfoById.put(252, new GuessInfo(252, R.drawable.guess_252));
        guessInfoById.put(264, new GuessInfo(264, R.drawable.guess_264));
        guessInfoById.put(277, new GuessInfo(277, R.drawable.guess_277));
        guessInfoById.put(285, new GuessInfo(285, R.drawable.guess_285));
        guessInfoById.put(286, new GuessInfo(286, R.drawable.guess_286));
        guessInfoById.put(294, new GuessInfo(294, R.drawable.guess_294));
        guessInfoById.put(300, new GuessInfo(300, R.drawable.guess_300));
        
        // 所有ID列表，用于随机选取
        guessIds = new ArrayList<>(guessInfoById.keySet());
    }

    /**
     * 随机生成猜测列表
     * @param count 生成数量
     * @return 随机猜测列表
     */
    public static List<GuessInfo> randomGuesses(Integer count) {
        // count is unboxed, so null throws NullPointerException, and a negative count makes the
        // ArrayList constructor throw IllegalArgumentException.
        List<GuessInfo> randomGuessList = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            // Draws with replacement, so duplicates are possible: nextInt(30) gives an index from
            // 0 to 29, and a request for 5 items can return the same id twice.
            int randomIndex = random.nextInt(guessIds.size());
            Integer randomId = guessIds.get(randomIndex);
            // Every id in guessIds is a key of the map, so get never yields null here.
            randomGuessList.add(guessInfoById.get(randomId));
        }
        return randomGuessList;
    }

    /**
     * 将猜测列表拆分成字符列表并打乱顺序
     * @param guesses 猜测列表
     * @return 打乱顺序的字符列表
     */
    public static List<String> splitIntoChars(List<GuessInfo> guesses) {
        // Four characters per name is only an initial capacity; the list grows for longer names.
        List<String> charList = new ArrayList<>(guesses.size() * 4);
        for (GuessInfo info : guesses) {
            String name = info.getName();
            for (int i = 0; i < name.length(); i++) {
                charList.add(String.valueOf(name.charAt(i)));
            }
        }
        // For example, names of 3 and 4 characters give 7 one-character strings in random order.
        Collections.shuffle(charList);
        return charList;
    }
}
