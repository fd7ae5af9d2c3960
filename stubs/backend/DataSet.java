/** Stand-in for the app's servers (not served): the small data set the backend stand-in answers from. */
package backend;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Books with chapters (some paid), book categories, dramas with episodes (some locked), drama
 * categories and blocks, talents (authors of dramas), recharge and VIP plans, sign-in rewards and
 * the app config. Written as JSON and read once with Gson; episodes are derived from each drama's
 * counts, chapter texts are short paragraphs.
 */
public final class DataSet {

    public static final class Config {
        public boolean openVideoEntry;
        public int audit;
    }

    public static final class Talent {
        public String id, name, desc;
        public int fans, praise;
    }

    public static final class Label {
        public String name, color;
    }

    public static final class SubCategory {
        public String id, name, tag;
    }

    public static final class Category {
        public String id, name, describe, mode;
        public List<SubCategory> sub = new ArrayList<>();
    }

    public static final class Block {
        public String id, name;
    }

    /**
     * vip: 0 normal (paid episodes unlock by lockMode), 1 VIP drama, 2 short drama released on a
     * schedule, 3 series (locked for non-VIPs). end: 2 finished, 1 running.
     * lockMode: "1" coins, "2" reward video.
     */
    public static final class Drama {
        public String vid, name, title, talent, lockMode, publishDate, publishHour;
        public List<String> tags = new ArrayList<>();
        public List<Label> labels = new ArrayList<>();
        public int vip, end, episodes, free, published, publishNum, price, discount, score, hot, plays, praise;
    }

    public static final class PayPlan {
        public String id, gold, mode, tag, giveMoney, mark, tips;
        public double money;
        public boolean high;
    }

    public static final class VipPlan {
        public String id, give;
        public double money, oriMoney;
        public int time, less;
    }

    /** A limited-time recharge offer; vipMonths > 0 makes it a VIP offer. */
    public static final class Activity {
        public String id, title;
        public double money;
        public int gold, vipMonths;
    }

    public static final class SignIn {
        public int[] gold;
        public int give;
    }

    public static final class Chapter {
        public String title, content;
    }

    /** vip: 0 free book (locked chapters open by reward video, or coins in pay mode), 2 paid book (coins). */
    public static final class Book {
        public String id, title, author, categoryId, intro;
        public int status, vip, freeChapters, chapterPrice;
        public List<Chapter> chapters = new ArrayList<>();
    }

    /** sex: the store channel the category belongs to (1 boys, 2 girls). */
    public static final class BookCategory {
        public String id, name;
        public int sex;
    }

    /** The newest app release: code is compared with the request's "version" (version code). */
    public static final class AppVersion {
        public int code, minCode;
        public String name, desc;
    }

    public static final class PrivacyPoint {
        public String title, path;
    }

    /** The privacy policy's last change: time in seconds; points link to paths on this server. */
    public static final class PrivacyPolicy {
        public long time;
        public String title, content;
        public List<PrivacyPoint> point = new ArrayList<>();
    }

    public Config config;
    public List<Talent> talents = new ArrayList<>();
    public List<Category> dramaCategories = new ArrayList<>();
    public List<Block> blocks = new ArrayList<>();
    public List<Drama> dramas = new ArrayList<>();
    public List<PayPlan> payConf = new ArrayList<>();
    public List<VipPlan> vipConf = new ArrayList<>();
    public List<Activity> activities = new ArrayList<>();
    public SignIn signIn;
    public List<BookCategory> bookCategories = new ArrayList<>();
    public List<Book> books = new ArrayList<>();
    public AppVersion appVersion;
    public PrivacyPolicy privacy;
    /** Install channel -> book id that a new guest from that channel opens first. */
    public Map<String, String> channelBooks = new HashMap<>();

    public static DataSet load() {
        return new Gson().fromJson(JSON, DataSet.class);
    }

    public Drama drama(String vid) {
        for (Drama d : dramas) if (d.vid.equals(vid)) return d;
        return null;
    }

    public Talent talent(String id) {
        for (Talent t : talents) if (t.id.equals(id)) return t;
        return null;
    }

    public Book book(String id) {
        for (Book b : books) if (b.id.equals(id)) return b;
        return null;
    }

    public SubCategory subCategory(String id) {
        for (Category c : dramaCategories) for (SubCategory s : c.sub) if (s.id.equals(id)) return s;
        return null;
    }

    public Block block(String id) {
        for (Block b : blocks) if (b.id.equals(id)) return b;
        return null;
    }

    private static final String JSON = """
    {
      "config": {"openVideoEntry": true, "audit": 0},
      "talents": [
        {"id": "t1", "name": "青禾影业", "desc": "专注都市情感短剧", "fans": 1280, "praise": 5300},
        {"id": "t2", "name": "北辰工作室", "desc": "古装与奇幻故事", "fans": 860, "praise": 3100},
        {"id": "t3", "name": "小橘剧场", "desc": "轻松喜剧，每天一笑", "fans": 410, "praise": 1200}
      ],
      "dramaCategories": [
        {"id": "c1", "name": "题材", "describe": "按题材找剧", "mode": "1", "sub": [
          {"id": "101", "name": "都市", "tag": "热"}, {"id": "102", "name": "古装", "tag": ""},
          {"id": "103", "name": "喜剧", "tag": ""}, {"id": "104", "name": "奇幻", "tag": "新"}]},
        {"id": "c2", "name": "人群", "describe": "按人群找剧", "mode": "2", "sub": [
          {"id": "201", "name": "男频", "tag": ""}, {"id": "202", "name": "女频", "tag": ""}]}
      ],
      "blocks": [
        {"id": "1", "name": "推荐"}, {"id": "2", "name": "会员"}, {"id": "3", "name": "新剧"}, {"id": "4", "name": "完结"}
      ],
      "dramas": [
        {"vid": "d1", "name": "归来仍是少年", "title": "十年后他回到小城，一切从一家面馆开始", "talent": "t1",
         "tags": ["101", "201"], "labels": [{"name": "逆袭", "color": "#FF935F"}, {"name": "都市", "color": "#4A90E2"}],
         "vip": 0, "end": 2, "episodes": 12, "free": 3, "published": 12, "publishNum": 0, "publishHour": "",
         "lockMode": "1", "price": 30, "discount": 8, "score": 86, "hot": 9800, "plays": 120000, "praise": 350,
         "publishDate": "2024-03-02"},
        {"vid": "d2", "name": "长安月下", "title": "一枚玉佩，牵出两代人的约定", "talent": "t2",
         "tags": ["102", "202"], "labels": [{"name": "古装", "color": "#C42111"}],
         "vip": 0, "end": 2, "episodes": 10, "free": 2, "published": 10, "publishNum": 0, "publishHour": "",
         "lockMode": "2", "price": 20, "discount": 8, "score": 91, "hot": 8700, "plays": 98000, "praise": 420,
         "publishDate": "2024-01-15"},
        {"vid": "d3", "name": "星河来信", "title": "每晚十点，收到一封来自未来的信", "talent": "t2",
         "tags": ["104", "202"], "labels": [{"name": "奇幻", "color": "#8E44AD"}, {"name": "会员", "color": "#D4A017"}],
         "vip": 1, "end": 2, "episodes": 8, "free": 2, "published": 8, "publishNum": 0, "publishHour": "",
         "lockMode": "1", "price": 40, "discount": 5, "score": 88, "hot": 7600, "plays": 64000, "praise": 210,
         "publishDate": "2024-04-20"},
        {"vid": "d4", "name": "楼下的喜剧社", "title": "五个室友，一个不怎么好笑的喜剧社", "talent": "t3",
         "tags": ["103", "201"], "labels": [{"name": "喜剧", "color": "#27AE60"}],
         "vip": 2, "end": 1, "episodes": 12, "free": 4, "published": 6, "publishNum": 2, "publishHour": "20",
         "lockMode": "1", "price": 20, "discount": 6, "score": 79, "hot": 5400, "plays": 31000, "praise": 96,
         "publishDate": "2024-06-01"},
        {"vid": "d5", "name": "雾城档案", "title": "旧案重启，真相藏在雾里", "talent": "t1",
         "tags": ["101", "104"], "labels": [{"name": "悬疑", "color": "#34495E"}],
         "vip": 3, "end": 2, "episodes": 9, "free": 2, "published": 9, "publishNum": 0, "publishHour": "",
         "lockMode": "1", "price": 30, "discount": 5, "score": 84, "hot": 6900, "plays": 52000, "praise": 180,
         "publishDate": "2024-05-11"}
      ],
      "payConf": [
        {"id": "p1", "money": 6, "gold": "600", "mode": "0", "tag": "", "giveMoney": "0"},
        {"id": "p2", "money": 30, "gold": "3000+600", "mode": "0", "tag": "特惠", "giveMoney": "6"},
        {"id": "p3", "money": 50, "gold": "5000+1500", "mode": "1", "high": true, "mark": "7.7", "tips": "最划算", "giveMoney": "15"},
        {"id": "p4", "money": 98, "gold": "9800+3000", "mode": "1", "high": false, "mark": "", "tips": "", "giveMoney": "30"}
      ],
      "vipConf": [
        {"id": "v1", "money": 19.9, "oriMoney": 30, "time": 1, "give": "6.6", "less": 10},
        {"id": "v3", "money": 49.9, "oriMoney": 90, "time": 3, "give": "5.5", "less": 40},
        {"id": "v12", "money": 148, "oriMoney": 360, "time": 12, "give": "4.1", "less": 212}
      ],
      "activities": [
        {"id": "a1", "title": "新人礼包", "money": 1, "gold": 300},
        {"id": "a2", "title": "限时礼包", "money": 9.9, "gold": 1500},
        {"id": "a3", "title": "会员体验", "money": 3, "gold": 0, "vipMonths": 1}
      ],
      "signIn": {"gold": [10, 20, 30, 40, 50, 60, 80], "give": 100},
      "appVersion": {"code": 220816, "minCode": 0, "name": "3.4.4", "desc": "1. 阅读体验优化\\n2. 修复已知问题"},
      "privacy": {"time": 1717200000, "title": "隐私政策更新提示",
        "content": "我们更新了《隐私政策》和《用户协议》，补充了设备信息的使用说明。请阅读并同意后继续使用。",
        "point": [{"title": "《隐私政策》", "path": "h5/privacy.html"}, {"title": "《用户协议》", "path": "h5/agreement.html"}]},
      "channelBooks": {"bt_book_b1": "b1"},
      "bookCategories": [
        {"id": "1", "name": "都市", "sex": 1}, {"id": "2", "name": "玄幻", "sex": 1}, {"id": "3", "name": "言情", "sex": 2}
      ],
      "books": [
        {"id": "b1", "title": "山海小镇", "author": "林夕川", "categoryId": "1", "status": 2, "vip": 2, "freeChapters": 2, "chapterPrice": 20,
         "intro": "小镇邮递员在一封没有地址的信里，找到了整座镇子的秘密。",
         "chapters": [
           {"title": "第一章 没有地址的信", "content": "清晨的雾还没散，阿远推着自行车走过石桥。邮包里多了一封信，信封上只写着一个名字。\\n他认得那个名字，那是镇上最老的钟表匠。"},
           {"title": "第二章 钟表铺", "content": "钟表铺的门半掩着，墙上的钟全停在三点十五分。老人接过信，手指在信封上停了很久。\\n\\"这封信，我等了四十年。\\""},
           {"title": "第三章 旧照片", "content": "信里夹着一张旧照片，照片上的石桥和今天一模一样，只是桥头多了一棵槐树。\\n阿远决定去找那棵树。"},
           {"title": "第四章 槐树", "content": "镇志里记着，槐树在一场大水后被砍掉。砍树的人，正是钟表匠的父亲。"},
           {"title": "第五章 三点十五分", "content": "大水那天，钟表铺所有的钟停在三点十五分。阿远终于明白，老人一直在等的不是信，而是一个道歉。"}
         ]},
        {"id": "b2", "title": "星火纪元", "author": "沈北", "categoryId": "2", "status": 1, "vip": 0, "freeChapters": 2, "chapterPrice": 30,
         "intro": "灵气复苏的第三年，一个不会修炼的少年捡到了一枚会说话的星石。",
         "chapters": [
           {"title": "第一章 星石", "content": "星石落在后院的那天夜里，整座城的路灯闪了三下。\\n少年把它捡起来，石头里传出一个声音：\\"你好，宿主。\\""},
           {"title": "第二章 测灵", "content": "学院测灵那天，少年的灵根读数为零。星石说：零不是没有，零是还没开始。"},
           {"title": "第三章 第一缕火", "content": "他在屋顶坐了一整夜，掌心终于亮起一粒火星，很小，却不肯熄灭。"},
           {"title": "第四章 试炼", "content": "试炼场上，他只用那一粒火星，点燃了对手的整片雷云。"}
         ]},
        {"id": "b3", "title": "晚风与你", "author": "许知夏", "categoryId": "3", "status": 2, "vip": 2, "freeChapters": 3, "chapterPrice": 15,
         "intro": "她在天台种了一盆向日葵，隔壁楼的他每天替她浇水。",
         "chapters": [
           {"title": "第一章 向日葵", "content": "搬来的第一天，她在天台放了一盆向日葵。第二天，花盆里的土是湿的。"},
           {"title": "第二章 纸条", "content": "她在花盆下压了一张纸条：谢谢你。第二天纸条换了：不客气，它喜欢晒太阳。"},
           {"title": "第三章 停电", "content": "整片街区停电的晚上，两栋楼的天台上同时亮起了手电。"},
           {"title": "第四章 晚风", "content": "他们隔着一条巷子说话，晚风把每一句都送得刚刚好。"}
         ]},
        {"id": "b4", "title": "青锋问道", "author": "沈北", "categoryId": "2", "status": 2, "vip": 2, "freeChapters": 1, "chapterPrice": 20,
         "intro": "山门最后一个弟子，带着一柄断剑下山问道。",
         "chapters": [
           {"title": "第一章 断剑", "content": "师父临走前只留下一柄断剑，剑身上刻着四个字：问心无愧。"},
           {"title": "第二章 下山", "content": "山下的集市很吵，他第一次知道，原来问道要先学会讨价还价。"}
         ]},
        {"id": "b5", "title": "春日来信", "author": "许知夏", "categoryId": "3", "status": 1, "vip": 0, "freeChapters": 1, "chapterPrice": 15,
         "intro": "旧书里夹着一封十年前的信，收信人就住在楼上。",
         "chapters": [
           {"title": "第一章 旧书", "content": "二手书店的角落里，她买下一本旧诗集，书页间掉出一封没寄出的信。\\n信纸已经泛黄，折痕处几乎要断开。她站在书架之间读完了它，店里的旧风扇一直在头顶慢慢地转。\\n写信的人说，自己在楼下的花店等了一个春天，等一个总在清晨路过的人停下来，哪怕只是问一句花的名字。\\n信的最后没有署名，只画了一枝小小的丁香。日期是十年前的四月，正是她搬来这座城市的那一年。\\n她把信夹回诗集，付了钱，走出店门时天已经暗了。街角的花店还亮着灯，门口摆着一桶刚到的丁香。\\n回家的路上，她一直在想：那个被等待的人，后来有没有停下来？\\n那天夜里她睡得很晚。楼上偶尔传来脚步声，很轻，像是怕吵醒谁。她把诗集放在枕边，翻到夹信的那一页，又读了一遍。\\n诗集的扉页上有一行铅笔字，字迹和信上的一模一样：给总在清晨路过的你。她忽然觉得，这本书本该被送出去，却在某个路口停住了。\\n第二天清晨，她比平时早起了半个小时。花店的老板娘正在卸货，看见她站在门口，笑着问她要不要一枝丁香。\\n她问老板娘，十年前这里是不是也是花店。老板娘想了想，说那时候店主是个年轻人，后来搬走了，只是听说还住在这附近。\\n她抱着丁香往回走，在楼道里遇见了楼上的邻居。那人看了一眼她手里的花，愣了很久，才轻声说了一句：好久没人买丁香了。"},
           {"title": "第二章 楼上", "content": "信封上的地址，是她楼上那一户。门开了，是个抱着猫的年轻人。"}
         ]},
        {"id": "b6", "title": "夜行列车", "author": "林夕川", "categoryId": "1", "status": 1, "vip": 0, "freeChapters": 1, "chapterPrice": 20,
         "intro": "末班车上的七个陌生人，每人都藏着一张去同一个地方的车票。",
         "chapters": [
           {"title": "第一章 末班车", "content": "零点零五分，列车驶出站台。车厢里只有七个人，谁也没有说话。"},
           {"title": "第二章 车票", "content": "查票的时候，七张车票上印着同一个终点：一个地图上找不到的小站。"}
         ]}
      ]
    }
    """;
}
