/*
 * Builds a fixed, nested app configuration out of LinkedHashMaps, ArrayLists and scalar values,
 * and hands it out through createMap. createMap keeps a stack of containers whose top is always
 * the one being filled. Each new container is pushed, attached to its parent (the element beneath
 * it) by key or by list add, filled, and then popped so the parent is on top again. putI18n and
 * putLanguageDefault fill maps that createMap has already attached and pushed. LinkedHashMap keeps
 * keys in insertion order, so the result lists them exactly in the order written here.
 */
package com.nd.smartcan.appfactory.generate;

import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.appfactory.businessInterface.IJsonMapCreator;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Stack;

public class G_app_config implements IJsonMapCreator
{
    public G_app_config() {
        // Never runs; only references Hack
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    /**
     * Returns a new tree on every call, because every container is created inside the call.
     * Callers may therefore change the result without touching later results.
     */
    @Override
    public Map<String, Object> createMap() {
        // The stack bottom stays the top-level map for the whole method, and the method returns
        // that map once every nested container has been popped.
        Stack<Object> stack = new Stack();
        // The capacity of 31 matches the number of top-level keys added below, from "android" to
        // "v_org_name".
        Map top = new LinkedHashMap(31);
        stack.push(top);
        Map map1 = (Map)stack.peek();
        stack.push(new ArrayList(1));
        map1.put("android", stack.peek());
        // The "android" value is a one-element list whose single map holds the Android keys.
        ArrayList al1 = (ArrayList)stack.peek();
        stack.push(new LinkedHashMap(3));
        al1.add(stack.peek());
        Map map2 = (Map)stack.peek();
        map2.put("android_lancher_icon", "");
        map2.put("notice", "http://assets.example/notice.png");
        map2.put("versionMinSdk", "");
        // These two pops undo the pushes of the inner map and its list, leaving only the top-level
        // map on the stack. The reassignment of al1 between them is never read.
        stack.pop();
        al1 = (ArrayList)stack.peek();
        stack.pop();
        Map map3 = (Map)stack.peek();
        map3.put("appid", "YOUR_APP_ID");
        // The only scalar that is not a string: the long literal is boxed to Long, while flags
        // such as dns_enable and env stay strings like "true" and "8".
        map3.put("build_time", 1516686700688L);
        map3.put("cs_offline_host", "http://cache.example");
        map3.put("dns_enable", "true");
        map3.put("env", "8");
        map3.put("env_client", "release");
        map3.put("filename", "");
        map3.put("history_url", "https://records.example/");
        // The i18n map is attached before putI18n fills it, so its entries appear in the result
        // through the shared reference.
        stack.push(new LinkedHashMap(2));
        map3.put("i18n", stack.peek());
        putI18n((Map)stack.peek());
        stack.pop();
        // map1, map3, map6 and map7 all end up pointing at the same top-level map; only the
        // variable name changes after each pop.
        map1 = (Map)stack.peek();
        stack.push(new ArrayList(1));
        // "iOSUsageDescription" follows the same pattern as "android": a list holding one map of
        // iOS usage-description keys to their strings. Some of those strings are empty.
        map1.put("iOSUsageDescription", stack.peek());
        al1 = (ArrayList)stack.peek();
        stack.push(new LinkedHashMap(9));
        al1.add(stack.peek());
        map2 = (Map)stack.peek();
        map2.put("NSCameraUsageDescription", "如果没有相机访问权限，您就无法发送图文消息、扫描二维码、发送小视频、其他功能等；有了相机访问权限，您就能发送图文消息、录制小视频、其他功能等");
        map2.put("NSLocationAlwaysAndWhenInUseUsageDescription", "");
        map2.put("NSLocationAlwaysUsageDescription", "如果没有使用地理位置访问权限，您就无法准确地获取个人地理位置等；有了地理位置访问权限，可以实时定位自己的位置等");
        map2.put("NSLocationWhenInUseUsageDescription", "");
        map2.put("NSMicrophoneUsageDescription", "如果没有麦克风访问权限，您就无法发送语音消息、语音微博、其他功能等；允许我获取定位信息，您就能与好友共享您的位置、记录您的运动记、其他功能等");
        map2.put("NSPhotoLibraryAddUsageDescription", "");
        map2.put("NSPhotoLibraryUsageDescription", "如果没有相册访问权限，您就无法发送图文消息、发送小视频、其他功能等；有了相机访问权限，您就能发送图文消息、其他功能等");
        map2.put("NSRemindersUsageDescription", "如果没有提醒事项权限，您就无法收到各种新消息的通知提醒等；允许提醒事项权限，您就可以收到各种新消息的通知提醒等");
        map2.put("NSSiriUsageDescription", "");
        stack.pop();
        al1 = (ArrayList)stack.peek();
        stack.pop();
        map3 = (Map)stack.peek();
        map3.put("inst_id", "");
        stack.push(new ArrayList(1));
        // The "ios" entry is again a one-element list wrapping a map; all five of its values are
        // empty strings.
        map3.put("ios", stack.peek());
        al1 = (ArrayList)stack.peek();
        stack.push(new LinkedHashMap(5));
        al1.add(stack.peek());
        map2 = (Map)stack.peek();
        map2.put("UIFileSharing", "");
        map2.put("ios_ats_arbitrary", "");
        map2.put("ios_standard_architecture", "");
        map2.put("pad", "");
        map2.put("versionMinSdk", "");
        stack.pop();
        al1 = (ArrayList)stack.peek();
        stack.pop();
        map3 = (Map)stack.peek();
        map3.put("label", "全国创新作文大赛平台");
        // "language" is a two-element list. Each element is a map with an "alias" submap of
        // per-platform codes, plus "display" and "name".
        stack.push(new ArrayList(2));
        map3.put("language", stack.peek());
        al1 = (ArrayList)stack.peek();
        stack.push(new LinkedHashMap(3));
        al1.add(stack.peek());
        Map map4 = (Map)stack.peek();
        stack.push(new LinkedHashMap(2));
        // The alias map is pushed on top of the language entry so that "android" and "ios" land in
        // it. The following pop returns to the entry, which then gets "display" and "name".
        map4.put("alias", stack.peek());
        Map map5 = (Map)stack.peek();
        map5.put("android", "en");
        map5.put("ios", "en");
        stack.pop();
        map4 = (Map)stack.peek();
        map4.put("display", "English");
        map4.put("name", "en");
        stack.pop();
        al1 = (ArrayList)stack.peek();
        stack.push(new LinkedHashMap(3));
        al1.add(stack.peek());
        map4 = (Map)stack.peek();
        stack.push(new LinkedHashMap(2));
        map4.put("alias", stack.peek());
        map5 = (Map)stack.peek();
        map5.put("android", "zh-CN");
        // The platform codes can differ from each other and from "name": zh-CN maps to "zh-CN" on
        // Android but "zh-Hans" on iOS.
        map5.put("ios", "zh-Hans");
        stack.pop();
        map4 = (Map)stack.peek();
        map4.put("display", "简体（大陆）");
        map4.put("name", "zh-CN");
        stack.pop();
        al1 = (ArrayList)stack.peek();
        stack.pop();
        Map map6 = (Map)stack.peek();
        stack.push(new LinkedHashMap(3));
        map6.put("language_default", stack.peek());
        // putLanguageDefault fills the map that is already stored under "language_default" and
        // sitting on top of the stack.
        putLanguageDefault((Map)stack.peek());
        stack.pop();
        map6 = (Map)stack.peek();
        stack.push(new ArrayList(2));
        // "language_enable" is a flat list of names, here "en" and "zh-CN", matching the two
        // entries of "language".
        map6.put("language_enable", stack.peek());
        ArrayList al2 = (ArrayList)stack.peek();
        al2.add("en");
        al2.add("zh-CN");
        stack.pop();
        map6 = (Map)stack.peek();
        stack.push(new ArrayList(1));
        // "language_group" is a list of lists: its single element is an inner list containing only
        // "zh-CN".
        map6.put("language_group", stack.peek());
        ArrayList al3 = (ArrayList)stack.peek();
        stack.push(new ArrayList(1));
        al3.add(stack.peek());
        ArrayList al4 = (ArrayList)stack.peek();
        al4.add("zh-CN");
        stack.pop();
        al3 = (ArrayList)stack.peek();
        stack.pop();
        map6 = (Map)stack.peek();
        stack.push(new ArrayList(10));
        // "language_list" receives nine entries built exactly like those in "language", from "en"
        // through "tr".
        map6.put("language_list", stack.peek());
        al2 = (ArrayList)stack.peek();
        stack.push(new LinkedHashMap(3));
        al2.add(stack.peek());
        map4 = (Map)stack.peek();
        stack.push(new LinkedHashMap(2));
        map4.put("alias", stack.peek());
        map5 = (Map)stack.peek();
        map5.put("android", "en");
        map5.put("ios", "en");
        stack.pop();
        map4 = (Map)stack.peek();
        map4.put("display", "English");
        map4.put("name", "en");
        stack.pop();
        al2 = (ArrayList)stack.peek();
        stack.push(new LinkedHashMap(3));
        al2.add(stack.peek());
        map4 = (Map)stack.peek();
        stack.push(new LinkedHashMap(2));
        map4.put("alias", stack.peek());
        map5 = (Map)stack.peek();
        map5.put("android", "zh-CN");
        map5.put("ios", "zh-Hans");
        stack.pop();
        map4 = (Map)stack.peek();
        map4.put("display", "简体（大陆）");
        map4.put("name", "zh-CN");
        stack.pop();
        al2 = (ArrayList)stack.peek();
        stack.push(new LinkedHashMap(3));
        al2.add(stack.peek());
        map4 = (Map)stack.peek();
        stack.push(new LinkedHashMap(2));
        map4.put("alias", stack.peek());
        map5 = (Map)stack.peek();
        map5.put("android", "zh-HK");
        map5.put("ios", "zh-Hant-HK");
        stack.pop();
        map4 = (Map)stack.peek();
        map4.put("display", "繁体（香港）");
        map4.put("name", "zh-HK");
        stack.pop();
        al2 = (ArrayList)stack.peek();
        stack.push(new LinkedHashMap(3));
        al2.add(stack.peek());
        map4 = (Map)stack.peek();
        stack.push(new LinkedHashMap(2));
        map4.put("alias", stack.peek());
        map5 = (Map)stack.peek();
        map5.put("android", "zh-TW");
        map5.put("ios", "zh-Hant");
        stack.pop();
        map4 = (Map)stack.peek();
        map4.put("display", "繁体（台湾）");
        map4.put("name", "zh-TW");
        stack.pop();
        al2 = (ArrayList)stack.peek();
        stack.push(new LinkedHashMap(3));
        al2.add(stack.peek());
        map4 = (Map)stack.peek();
        stack.push(new LinkedHashMap(2));
        map4.put("alias", stack.peek());
        map5 = (Map)stack.peek();
        // Here the Android code "in" differs from both the iOS code and the name, which are both
        // "id", so consumers must use the platform alias rather than the name.
        map5.put("android", "in");
        map5.put("ios", "id");
        stack.pop();
        map4 = (Map)stack.peek();
        map4.put("display", "Indonesia");
        map4.put("name", "id");
        stack.pop();
        al2 = (ArrayList)stack.peek();
        stack.push(new LinkedHashMap(3));
        al2.add(stack.peek());
        map4 = (Map)stack.peek();
        stack.push(new LinkedHashMap(2));
        map4.put("alias", stack.peek());
        map5 = (Map)stack.peek();
        map5.put("android", "th");
        map5.put("ios", "th");
        stack.pop();
        map4 = (Map)stack.peek();
        map4.put("display", "\u0e44\u0e17\u0e22");
        map4.put("name", "th");
        stack.pop();
        al2 = (ArrayList)stack.peek();
        stack.push(new LinkedHashMap(3));
        al2.add(stack.peek());
        map4 = (Map)stack.peek();
        stack.push(new LinkedHashMap(2));
        map4.put("alias", stack.peek());
        map5 = (Map)stack.peek();
        map5.put("android", "ar");
        map5.put("ios", "ar");
        stack.pop();
        map4 = (Map)stack.peek();
        map4.put("display", "\u0639\u0631\u0628\u064a");
        map4.put("name", "ar");
        stack.pop();
        al2 = (ArrayList)stack.peek();
        stack.push(new LinkedHashMap(3));
        al2.add(stack.peek());
        map4 = (Map)stack.peek();
        stack.push(new LinkedHashMap(2));
        map4.put("alias", stack.peek());
        map5 = (Map)stack.peek();
        map5.put("android", "ms");
        map5.put("ios", "ms");
        stack.pop();
        map4 = (Map)stack.peek();
        map4.put("display", "Malay");
        map4.put("name", "ms");
        stack.pop();
        al2 = (ArrayList)stack.peek();
        stack.push(new LinkedHashMap(3));
        al2.add(stack.peek());
        map4 = (Map)stack.peek();
        stack.push(new LinkedHashMap(2));
        map4.put("alias", stack.peek());
        map5 = (Map)stack.peek();
        map5.put("android", "ru");
        map5.put("ios", "ru");
        stack.pop();
        map4 = (Map)stack.peek();
        map4.put("display", "русский");
        map4.put("name", "ru");
        stack.pop();
        al2 = (ArrayList)stack.peek();
        stack.push(new LinkedHashMap(3));
        al2.add(stack.peek());
        map4 = (Map)stack.peek();
        stack.push(new LinkedHashMap(2));
        map4.put("alias", stack.peek());
        map5 = (Map)stack.peek();
        map5.put("android", "tr");
        map5.put("ios", "tr");
        stack.pop();
        map4 = (Map)stack.peek();
        map4.put("display", "Türkçe");
        map4.put("name", "tr");
        stack.pop();
        // This pop removes language_list, leaving only the top-level map, which map7 then refers
        // to.
        ArrayList al5 = (ArrayList)stack.peek();
        stack.pop();
        Map map7 = (Map)stack.peek();
        map7.put("launcher", "cmp://com.nd.sdp.uc_component/login");
        map7.put("lite_app_host", "https://miniapps.example/");
        map7.put("main_page", "");
        map7.put("node_id", "");
        map7.put("org_migrated", "");
        map7.put("org_name", "");
        map7.put("org_type", "");
        map7.put("scope", "app");
        map7.put("sdp-migrated", "");
        map7.put("stage", "release");
        map7.put("update_host", "https://upgrades.example/");
        map7.put("v_org_name", "");
        // By this point the stack holds just the top-level map, so map7 is the same object pushed
        // at the start.
        return map7;
    }

    /**
     * Adds the code-to-display-name pairs to a map the caller has already attached under "i18n",
     * so nothing is returned. The local stack only ever holds the argument, so peek returns i18n
     * itself.
     */
    private void putI18n(Map<String, Object> i18n) {
        Stack stack = new Stack();
        stack.push(i18n);
        Map map1 = (Map)stack.peek();
        map1.put("en", "English");
        map1.put("zh-CN", "简体（大陆）");
    }

    /**
     * Adds three alias entries to the caller's "language_default" map, working like putI18n. "chs"
     * and "zh" both resolve to "zh-CN", and "default" resolves to "en".
     */
    private void putLanguageDefault(Map<String, Object> languageDefault) {
        Stack stack = new Stack();
        stack.push(languageDefault);
        Map map1 = (Map)stack.peek();
        map1.put("chs", "zh-CN");
        map1.put("default", "en");
        map1.put("zh", "zh-CN");
    }
}
