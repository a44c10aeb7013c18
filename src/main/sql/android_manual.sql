-- The bundled database R.raw.android_manual; the build turns it into the raw file with sqlite3.
-- A row with empty content is a heading; the rows after it are its chapters.

CREATE TABLE android_basic (id INTEGER PRIMARY KEY, title TEXT, content TEXT);
INSERT INTO android_basic (id, title, content) VALUES
  (1, '入门', ''),
  (2, 'Android简介', 'Android是基于Linux的移动操作系统。<img>img/android.png</img><code>public class MainActivity extends Activity {
}</code>'),
  (3, '开发环境', '安装JDK和Android SDK即可开始开发。'),
  (4, '界面', ''),
  (5, '布局', '布局文件用XML描述界面的结构。'),
  (6, '控件', 'TextView显示文字，Button响应点击。'),
  (7, '附录', '');

CREATE TABLE android_component (id INTEGER PRIMARY KEY, title TEXT, content TEXT);
INSERT INTO android_component (id, title, content) VALUES
  (1, '四大组件', ''),
  (2, 'Activity', 'Activity是一个界面，负责与用户交互。'),
  (3, 'Service', 'Service在后台运行，没有界面。');

CREATE TABLE android_userinterface (id INTEGER PRIMARY KEY, title TEXT, content TEXT);
INSERT INTO android_userinterface (id, title, content) VALUES
  (1, '布局', ''),
  (2, 'LinearLayout', 'LinearLayout按水平或垂直方向排列子控件。'),
  (3, 'RecyclerView', 'RecyclerView高效地显示大量数据。');

CREATE TABLE android_device (id INTEGER PRIMARY KEY, title TEXT, content TEXT);
INSERT INTO android_device (id, title, content) VALUES
  (1, '传感器', ''),
  (2, 'SensorManager', 'SensorManager管理设备上的各种传感器。'),
  (3, '振动', 'Vibrator让设备振动。');

CREATE TABLE android_datastorage (id INTEGER PRIMARY KEY, title TEXT, content TEXT);
INSERT INTO android_datastorage (id, title, content) VALUES
  (1, '存储方式', ''),
  (2, 'SharedPreferences', 'SharedPreferences以键值对保存简单数据。'),
  (3, 'SQLite', 'SQLite是内置的轻量级数据库。');

CREATE TABLE android_network (id INTEGER PRIMARY KEY, title TEXT, content TEXT);
INSERT INTO android_network (id, title, content) VALUES
  (1, 'HTTP', ''),
  (2, 'HttpURLConnection', 'HttpURLConnection发送HTTP请求。'),
  (3, 'JSON解析', 'JSONObject解析JSON数据。');

CREATE TABLE android_games (id INTEGER PRIMARY KEY, title TEXT, content TEXT);
INSERT INTO android_games (id, title, content) VALUES
  (1, '绘图', ''),
  (2, 'Canvas', 'Canvas提供绘图方法。'),
  (3, 'SurfaceView', 'SurfaceView适合频繁刷新的游戏画面。');

CREATE TABLE android_multimedia (id INTEGER PRIMARY KEY, title TEXT, content TEXT);
INSERT INTO android_multimedia (id, title, content) VALUES
  (1, '音频', ''),
  (2, 'MediaPlayer', 'MediaPlayer播放音频和视频。'),
  (3, 'SoundPool', 'SoundPool播放短音效。');

CREATE TABLE android_source (id INTEGER PRIMARY KEY, title TEXT, content TEXT);
INSERT INTO android_source (id, title, content) VALUES
  (1, '系统服务', ''),
  (2, 'Binder', 'Binder是进程间通信的机制。'),
  (3, 'Looper', 'Looper为线程循环处理消息。');

CREATE TABLE android_advance (id INTEGER PRIMARY KEY, title TEXT, content TEXT);
INSERT INTO android_advance (id, title, content) VALUES
  (1, '性能优化', ''),
  (2, '内存泄漏', '持有Activity的静态引用会造成内存泄漏。'),
  (3, '布局优化', '减少布局层级可以加快绘制。');

CREATE TABLE android_interview (id INTEGER PRIMARY KEY, title TEXT, content TEXT);
INSERT INTO android_interview (id, title, content) VALUES
  (1, '基础题', ''),
  (2, '生命周期', 'Activity的生命周期从onCreate到onDestroy。'),
  (3, '启动模式', '启动模式有standard、singleTop、singleTask和singleInstance。');

CREATE TABLE android_sample (id INTEGER PRIMARY KEY, title TEXT, content TEXT);
INSERT INTO android_sample (id, title, content) VALUES
  (1, 'Hello World', '第一个实例在屏幕上显示Hello World。'),
  (2, '界面实例', ''),
  (3, '登录界面', '用EditText和Button做一个登录界面。');
