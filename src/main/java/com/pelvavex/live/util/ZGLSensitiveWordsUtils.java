/*
 * Keeps a sensitive-word dictionary as a character trie and uses it to detect, list and mask words
 * in text. init builds the trie once from a local file of JSON lines. If the file is missing it
 * fetches the list from the server. If the file exists it then fetches the server version, and a
 * different or missing stored version triggers a new download. A download is written back to the
 * file and the trie is rebuilt straight from the downloaded list. The static trie, hasExecuted and
 * pendingVersion are the state these steps share.
 */
package com.pelvavex.live.util;

import android.content.Context;

import com.pelvavex.live.api.zgLiveNetWork.ZGLProgressSubscriber;
import com.pelvavex.live.api.zgLiveNetWork.ZGLRetrofitManager;
import com.pelvavex.live.bean.ZGLSensitiveVersionBean;
import com.pelvavex.live.bean.ZGLSensitiveWordsInfoBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.NetworkUtils;
import unnamed.StringValidator;

public class ZGLSensitiveWordsUtils {

    /**
     * Root of the trie: each level maps a Character to a child HashMap, and each child also holds
     * the String key "isEnd" with "0" or "1". Char keys are boxed Characters, so they never
     * collide with the "isEnd" String key. It stays null until a non-empty word set has been
     * loaded.
     */
    public static HashMap sensitiveWordMap = null;
    /**
     * Match types accepted by checkSensitiveWord: 1 stops at the shortest complete word, and any
     * other value, including 2, keeps walking to the longest.
     */
    public static final int MinMatchTYpe = 1;
    public static final int MaxMatchType = 2;

    /**
     * Set by initSensitiveWordMap once a non-empty word set was read; init checks it so the local
     * load runs only once.
     */
    public static boolean hasExecuted = false;

    /**
     * Server version captured by getServerVersion, waiting to be stored by getServerWords once the
     * word list has been written.
     */
    private static String pendingVersion = null;

    public static final String wordFileName = "words.ocd";

    public static final String TAG = ZGLSensitiveWordsUtils.class.getSimpleName();

    /**
     * 返回从 beginIndex 开始匹配到的敏感词长度，未匹配到返回 0
     */
    public static int checkSensitiveWord(String txt, int beginIndex, int matchType) {
        // Before the trie is loaded every text counts as clean, so contains returns false and
        // replace returns its input unchanged.
        if (sensitiveWordMap == null) {
            return 0;
        }
        int matchFlag = 0;
        int endLength = 0;
        char word = 0;
        Map nowMap = sensitiveWordMap;
        // With the words "ab" and "abc", checking "xabcd" from index 1 walks a, b (complete,
        // endLength 2), c (complete, endLength 3), then stops at d with no child. It returns 3 for
        // the longest match, or 2 with MinMatchTYpe.
        for (int i = beginIndex; i < txt.length(); i++) {
            word = txt.charAt(i);
            nowMap = (Map) nowMap.get(word);
            if (nowMap != null) {
                matchFlag++;
                // endLength only moves forward at nodes marked as a word end, so a walk that goes
                // through a prefix but fails later still reports the last complete word, or 0.
                if ("1".equals(nowMap.get("isEnd"))) {
                    endLength = matchFlag;
                    if (MinMatchTYpe == matchType) {
                        break;
                    }
                }
            } else {
                break;
            }
        }
        return endLength;
    }

    /**
     * 判断文字中是否包含敏感词
     *
     * @param txt       文字内容
     * @param matchType 匹配规则 1：最小匹配规则 2：最大匹配规则
     */
    public static boolean contains(String txt, int matchType) {
        boolean flag = false;
        if (!StringValidator.isEmpty((Object) txt)) {
            // Every start position is tried, and the result is true if any position matches.
            for (int i = 0; i < txt.length(); i++) {
                int matchFlag = checkSensitiveWord(txt, i, matchType);
                if (matchFlag > 0) {
                    flag = true;
                }
            }
        }
        return flag;
    }

    /**
     * 判断文字中是否包含敏感词（最大匹配规则）
     *
     * @param txt 文字内容
     */
    public static boolean contains(String txt) {
        return contains(txt, MaxMatchType);
    }

    /**
     * 生成与敏感词等长的替换字符串
     *
     * @param replaceChar 替换字符
     * @param length      长度
     */
    public static String getReplaceChars(char replaceChar, int length) {
        // The first character is always added, so a length of 0 or less still yields one
        // character; for example '*' and 3 give "***".
        String resultReplace = String.valueOf(replaceChar);
        for (int i = 1; i < length; i++) {
            resultReplace += replaceChar;
        }
        return resultReplace;
    }

    /**
     * 获取文字中的敏感词
     *
     * @param txt       文字内容
     * @param matchType 匹配规则 1：最小匹配规则 2：最大匹配规则
     */
    public static Set<String> getSensitiveWord(String txt, int matchType) {
        Set<String> sensitiveWordList = new HashSet<String>();

        for (int i = 0; i < txt.length(); i++) {
            int length = checkSensitiveWord(txt, i, matchType);
            if (length > 0) {
                sensitiveWordList.add(txt.substring(i, i + length));
                // Jumps past the matched word so its inner characters are not used as new start
                // points, and the loop's i++ lands on the first character after it.
                i = i + length - 1;
            }
        }

        return sensitiveWordList;
    }

    /**
     * 获取文字中的敏感词
     *
     * @param txt 文字内容
     */
    public static Set<String> getSensitiveWord(String txt) {
        return getSensitiveWord(txt, MaxMatchType);
    }

    /**
     * 替换敏感字字符
     *
     * @param txt         文字内容
     * @param replaceChar 替换字符
     * @param matchType   匹配规则
     */
    public static String replaceSensitiveWord(String txt, char replaceChar, int matchType) {
        Set<String> sensitiveWordList = getSensitiveWord(txt, matchType);
        for (String word : sensitiveWordList) {
            // String.replace masks every occurrence of each found word, including ones inside
            // spans not reached by the scan; the mask has the same length as the word.
            txt = txt.replace(word, getReplaceChars(replaceChar, word.length()));
        }
        return txt;
    }

    /**
     * 替换敏感字字符
     *
     * @param txt         文字内容
     * @param replaceChar 替换字符
     */
    public static String replaceSensitiveWord(String txt, char replaceChar) {
        return replaceSensitiveWord(txt, replaceChar, MaxMatchType);
    }

    /**
     * 替换敏感字字符
     *
     * @param txt        文字内容
     * @param replaceStr 替换字符串
     * @param matchType  匹配规则
     */
    public static String replaceSensitiveWord(String txt, String replaceStr, int matchType) {
        Set<String> sensitiveWordList = getSensitiveWord(txt, matchType);
        for (String word : sensitiveWordList) {
            // Unlike the char overload, the whole word becomes replaceStr, so the text length can
            // change.
            txt = txt.replace(word, replaceStr);
        }
        return txt;
    }

    /**
     * 替换敏感字字符
     *
     * @param txt        文字内容
     * @param replaceStr 替换字符串
     */
    public static String replaceSensitiveWord(String txt, String replaceStr) {
        return replaceSensitiveWord(txt, replaceStr, MaxMatchType);
    }


    /**
     * 初始化敏感字库
     *
     * @param context         上下文
     * @param wordsFromServer 服务端返回的敏感词，为空时读取本地文件
     */
    @SuppressWarnings("rawtypes")
    public static void initSensitiveWordMap(Context context, List<ZGLSensitiveWordsInfoBean> wordsFromServer) {
        if (context == null) {
            return;
        }
        Set<String> set = readSensitiveWordFile(context, wordsFromServer);
        // On a null or empty set the method returns without setting hasExecuted and without
        // touching the current trie, so a later init can try again.
        if (set == null) {
            return;
        }
        if (set.size() <= 0) {
            return;
        }
        hasExecuted = true;

        // 初始化敏感词库对象
        HashMap sensitivewordMap = new HashMap(set.size());

        Iterator<String> iterator = set.iterator();
        String key = null;
        Map nowMap = null;
        Map<String, String> newWorMap = null;
        // 迭代KeyWordSet
        while (iterator.hasNext()) {
            key = iterator.next();
            nowMap = sensitivewordMap;

            // Null or empty entries, for example from beans without illegalWord, are skipped
            // rather than adding an end mark at the root.
            if (StringValidator.isEmpty((Object) key)) {
                continue;
            }
            for (int i = 0; i < key.length(); i++) {
                char keyChar = key.charAt(i);// 转换成char型

                Object wordMap = nowMap.get(keyChar);// 获取

                if (wordMap != null) {// 如果存在该key，直接赋值
                    nowMap = (Map) wordMap;
                } else {// 不存在则，则构建一个map，同时将isEnd设置为0，因为他不是最后一
                    newWorMap = new HashMap<String, String>();
                    newWorMap.put("isEnd", "0");// 不是最后一个
                    nowMap.put(keyChar, newWorMap);
                    nowMap = newWorMap;
                }

                // The last character's node is marked as a word end even if it already existed as
                // an inner node of a longer word, so "ab" and "abc" can both be matched.
                if (i == key.length() - 1) {
                    nowMap.put("isEnd", "1");// 最后一个
                }
            }
        }

        // The trie is built in a local map and assigned at the end, so lookups use the previous
        // trie until the new one is complete.
        sensitiveWordMap = sensitivewordMap;
    }

    public static Set<String> readSensitiveWordFile(Context context, List<ZGLSensitiveWordsInfoBean> wordsFromServer) {
        if (context == null) {
            return null;
        }
        FileInputStream fis = null;
        InputStreamReader isr = null;

        Set<String> keyWordSet = new HashSet<String>();
        // A non-empty server list is used directly; only a null or empty list makes this read the
        // local file.
        if (StringValidator.isEmpty(wordsFromServer)) {
            // 读取文件
            try {
                File downloadDirFile = ZGLUtils.getPlaybackDownloadDirFile(context);
                if (downloadDirFile == null) {
                    return keyWordSet;
                }
                File wordFile = new File(downloadDirFile.getAbsolutePath() + "/" + wordFileName);
                if (!wordFile.exists()) {
                    ZGLLogUtils.eas(TAG, "readSensitiveWordFile：文件不存在");
                    // Missing file: the full word list is requested straight away, and an empty
                    // set is returned now; the trie is built later by writeFile when the download
                    // arrives.
                    getServerVersion(context, true);
                    return keyWordSet;
                } else {
                    ZGLLogUtils.eas(TAG, "readSensitiveWordFile：文件存在");
                }
                fis = new FileInputStream(wordFile);
                isr = new InputStreamReader(fis);
                BufferedReader br = new BufferedReader(isr);

                String lineTxt = null;
                while ((lineTxt = br.readLine()) != null) {
                    // Each line is one JSON-encoded bean, as written by writeFile; lines that
                    // parse to null are skipped, and duplicate words collapse in the set.
                    ZGLSensitiveWordsInfoBean infoBean = ZGLParseUtils.parseObjectByGson(lineTxt, ZGLSensitiveWordsInfoBean.class);
                    if (infoBean != null) {
                        keyWordSet.add(infoBean.illegalWord);
                    }
                }
                // After a successful read, the server version is checked so a newer list can
                // replace the file.
                getServerVersion(context, false);
            } catch (Exception e) {
                ZGLLogUtils.eas(TAG, "readSensitiveWordFile 异常");
            } finally {
                try {
                    if (isr != null) {
                        isr.close();
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        } else {
            for (ZGLSensitiveWordsInfoBean infoBean : wordsFromServer) {
                keyWordSet.add(infoBean.illegalWord);
            }
        }
        return keyWordSet;
    }

    /**
     * Does nothing without a network connection. With reqServerWords true it downloads the words
     * at once, otherwise it compares versions first.
     */
    public static void getServerVersion(final Context context, final boolean reqServerWords) {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            return;
        }
        if (reqServerWords) {
            getServerWords(context);
        } else {
            ZGLRetrofitManager.getInstance(context).getSensitiveVersion()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ZGLProgressSubscriber<ZGLSensitiveVersionBean>(context) {
                        @Override
                        public void onResponse(ZGLSensitiveVersionBean response) {
                            if (response == null) {
                                return;
                            }
                            String version = response.version;
                            String currentVersion = ZGLSPUtils.getSensitive_Version(context);
                            // The server version is stored only after the word list has been
                            // received, so currentVersion is the value from the last download.
                            pendingVersion = version;
                            ZGLLogUtils.eas(TAG, "敏感词版本获取成功。本地版本：" + currentVersion + "，服务端版本：" + version);
                            // Words are downloaded when no version is stored yet or the stored one
                            // differs from the server's, ignoring case.
                            if (!StringValidator.isEmpty((Object) currentVersion)) {
                                if (!currentVersion.equalsIgnoreCase(version)) {
                                    getServerWords(context);
                                }
                            } else {
                                getServerWords(context);
                            }
                        }

                        @Override
                        public boolean onError(int errCode, String errMsg) {
                            ZGLLogUtils.eas(TAG, "敏感词版本获取失败：" + errMsg);
                            return true;
                        }
                    });
        }
        // Runs right after the request is subscribed, in both branches, not when the response
        // arrives.
        ZGLRetrofitManager.reset();
    }

    public static void getServerWords(final Context context) {
        ZGLRetrofitManager.getInstance(context).getSensitiveWords()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ZGLProgressSubscriber<List<ZGLSensitiveWordsInfoBean>>(context) {
                    @Override
                    public void onResponse(List<ZGLSensitiveWordsInfoBean> response) {
                        // An empty or null response leaves the file, the trie and the stored
                        // version unchanged.
                        if (StringValidator.isEmpty(response)) {
                            return;
                        }
                        writeFile(context, response);
                        // The captured version is saved once and then cleared. If none was
                        // captured, for example when the download started because the file was
                        // missing, no version is stored.
                        if (pendingVersion != null) {
                            ZGLSPUtils.setSensitive_Version(context, pendingVersion);
                            pendingVersion = null;
                        }
                    }

                    @Override
                    public boolean onError(int errCode, String errMsg) {
                        ZGLLogUtils.eas(TAG, "敏感词词库获取失败：" + errMsg);
                        return true;
                    }
                });
    }

    public static void writeFile(Context context, List<ZGLSensitiveWordsInfoBean> wordBeans) {
        File downloadDirFile = ZGLUtils.getPlaybackDownloadDirFile(context);
        if (downloadDirFile == null) {
            return;
        }
        File wordFile = new File(downloadDirFile.getAbsolutePath() + "/" + wordFileName);
        // A failure to create the file is only printed; the write below is still attempted.
        if (!wordFile.exists()) {
            try {
                wordFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < wordBeans.size(); i++) {
            // One JSON object per line, the format readSensitiveWordFile parses back.
            String lineString = ZGLParseUtils.parseToJson(wordBeans.get(i)) + "\n";
            builder.append(lineString);
        }
        // The trie is rebuilt only after a successful write, and it is built from the list in
        // memory, not by reading the file again.
        if (ZGLUtils.writeStringToDisk(wordFile, builder.toString(), false)) {
            ZGLLogUtils.eas(TAG, "敏感词保存文件成功");
            // 初始化更新数据
            initSensitiveWordMap(context, wordBeans);
        } else {
            ZGLLogUtils.eas(TAG, "敏感词保存文件失败");
        }
    }

    public static void init(Context context) {

        if(context == null){
            return;
        }
        //检查本地文件是否存在
        //存在则更新服务端版本
        //不存在更新服务端版本并更新本地文件
        synchronized (ZGLSensitiveWordsUtils.class) {
            if (hasExecuted) {
                return;
            }
            // Passing null forces the local file path in readSensitiveWordFile.
            initSensitiveWordMap(context, null);
        }
    }
}
