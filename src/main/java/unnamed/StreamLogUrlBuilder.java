/*
 * Builds query strings for a stream playback log. buildLogUrl produces a base URL followed by the
 * level, the device fields set through setInfo and an address. The other build methods produce
 * suffixes for results, formats and a wt value, to be appended to that URL. setUrl records a
 * stream URL, extracts its host and stores resolveIp's result as serverIp. Only the device fields
 * and addr are URL-encoded; every other value is inserted as given.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class StreamLogUrlBuilder {
   public static final int ALT_PORT = 7001;
   public static final String BASE_URL = "http://streamlog.example:8090/android-pull-log?";
   public static final String DATA_PARAM = "&d=";
   public static final String LEVEL_PARAM = "l=";
   public static final int MAIN_PORT = 7000;
   public static final String MID_PARAM = "&mid=";
   public static final String MODEL_PARAM = "&m=";
   public static final String VERSION_PARAM = "&v=";
   public static final int STATUS_0 = 0;
   public static final int STATUS_1 = 1;
   public static final int STATUS_2 = 2;
   public static final int STATUS_3 = 3;
   public static final int STATUS_4 = 4;
   public static final int STATUS_5 = 5;
   public static final String SYS_PARAM = "&sys=";
   public static final String ADDR_PARAM = "&addr=";
   public static final String RET_PARAM = "&ret=";
   public static final String REQ_PARAM = "&req=";
   public static final String PRO_PARAM = "&pro=";
   public static final String SIP_PARAM = "&sip=";
   public static final String VFMT_PARAM = "&vfmt=";
   public static final String AFMT_PARAM = "&afmt=";
   public static final String DC_PARAM = "&dc=";
   public static final String PT_PARAM = "&pt=";
   public static final String FT_PARAM = "&ft=";
   public static final String WT_PARAM = "&wt=";
   public String host;
   public String serverIp;
   public String mid;
   public String model;
   public String version;
   public String sys;
   public String url;
   /**
    * When set through setBaseUrl, this replaces the built-in base in buildLogUrl. It must already
    * end where a query parameter can start, because "l=" is appended directly after it.
    */
   public String customBaseUrl;

   /**
    * String.valueOf turns null into "null", so an unset field appears as the text null instead of
    * failing. UTF-8 is a standard charset, so the raw-text fallback is not expected to be reached.
    */
   private static String encodeParam(String value) {
      try {
         return URLEncoder.encode(String.valueOf(value), "UTF-8");
      } catch (UnsupportedEncodingException e) {
         return String.valueOf(value);
      }
   }

   public static String resolveIp(String host) {
      return "";
   }

   public String getHost() {
      return this.host;
   }

   /**
    * For example, wt 12 gives "&wt=12".
    */
   public String buildWtParam(int wt) {
      return "&wt=" + Integer.toString(wt);
   }

   /**
    * Produces "&ret=…&req=…&pro=…&d=…&sip=…&pt=…" in that order. For example, (0, 1, 2, "x", "ip",
    * 3) gives "&ret=0&req=1&pro=2&d=x&sip=ip&pt=3". data and sip are not encoded, so an & inside
    * them would split the parameter.
    */
   public String buildResultParams(int ret, int req, int pro, String data, String sip, int pt) {
      String params = "&ret=" + Integer.toString(ret);
      StringBuilder builder = new StringBuilder();
      builder.append(params);
      builder.append("&req=");
      builder.append(Integer.toString(req));
      String current = builder.toString();
      builder = new StringBuilder();
      builder.append(current);
      builder.append("&pro=");
      builder.append(Integer.toString(pro));
      current = builder.toString();
      builder = new StringBuilder();
      builder.append(current);
      builder.append("&d=");
      builder.append(data);
      data = builder.toString();
      builder = new StringBuilder();
      builder.append(data);
      builder.append("&sip=");
      builder.append(sip);
      data = builder.toString();
      builder = new StringBuilder();
      builder.append(data);
      builder.append("&pt=");
      builder.append(Integer.toString(pt));
      return builder.toString();
   }

   /**
    * Each step copies the text so far into a new StringBuilder; the result equals one straight
    * concatenation. For example, level 2 gives the base followed by
    * "l=2&mid=…&m=…&v=…&sys=…&addr=…".
    */
   public String buildLogUrl(int level, String addr) {
      String base;
      // A null customBaseUrl selects the built-in base, so calling setBaseUrl(null) restores it.
      if (this.customBaseUrl != null) {
         base = this.customBaseUrl;
      } else {
         base = "http://streamlog.example:8090/android-pull-log?";
      }

      StringBuilder builder = new StringBuilder();
      builder.append(base);
      builder.append("l=");
      builder.append(Integer.toString(level));
      base = builder.toString();
      builder = new StringBuilder();
      builder.append(base);
      builder.append("&mid=");
      builder.append(encodeParam(this.mid));
      String current = builder.toString();
      builder = new StringBuilder();
      builder.append(current);
      builder.append("&m=");
      builder.append(encodeParam(this.model));
      base = builder.toString();
      builder = new StringBuilder();
      builder.append(base);
      builder.append("&v=");
      builder.append(encodeParam(this.version));
      current = builder.toString();
      builder = new StringBuilder();
      builder.append(current);
      builder.append("&sys=");
      builder.append(encodeParam(this.sys));
      current = builder.toString();
      builder = new StringBuilder();
      builder.append(current);
      builder.append("&addr=");
      builder.append(encodeParam(addr));
      return builder.toString();
   }

   /**
    * For example, ("h264", "aac", 1, 2, 3) gives "&vfmt=h264&afmt=aac&dc=1&pt=2&ft=3". The format
    * strings are inserted without encoding.
    */
   public String buildFormatParams(String videoFormat, String audioFormat, int dc, int pt, int ft) {
      StringBuilder builder = new StringBuilder();
      builder.append("&vfmt=");
      builder.append(videoFormat);
      String current = builder.toString();
      builder = new StringBuilder();
      builder.append(current);
      builder.append("&afmt=");
      builder.append(audioFormat);
      videoFormat = builder.toString();
      builder = new StringBuilder();
      builder.append(videoFormat);
      builder.append("&dc=");
      builder.append(Integer.toString(dc));
      videoFormat = builder.toString();
      builder = new StringBuilder();
      builder.append(videoFormat);
      builder.append("&pt=");
      builder.append(Integer.toString(pt));
      videoFormat = builder.toString();
      builder = new StringBuilder();
      builder.append(videoFormat);
      builder.append("&ft=");
      builder.append(Integer.toString(ft));
      return builder.toString();
   }

   public void setUrl(String url) {
      this.url = url;
      // Host extraction works on a lowercased copy, so host is stored in lowercase while url keeps
      // its original case. A null url throws NullPointerException at this line.
      String lower = this.url.toLowerCase();
      String scheme;
      // The chosen scheme matters only when "://" is absent. In that case replace has nothing to
      // remove, so a URL without a scheme is kept whole before the slash split.
      if (!lower.contains("rtmp://")) {
         scheme = "http://";
      } else {
         scheme = "rtmp://";
      }

      int schemeEnd = lower.indexOf("://");
      lower = schemeEnd >= 0 ? lower.substring(schemeEnd + 3) : lower.replace(scheme, "");
      int slash = lower.indexOf("/");
      this.host = slash >= 0 ? lower.substring(0, slash) : lower;
      // resolveIp returns "" for every host, so serverIp is empty after each setUrl.
      this.serverIp = resolveIp(this.host);
   }

   /**
    * The values are stored as given and are encoded only when buildLogUrl reads them.
    */
   public void setInfo(String mid, String model, String version, String sys) {
      this.mid = mid;
      this.model = model;
      this.version = version;
      this.sys = sys;
   }

   public String getServerIp() {
      return this.serverIp;
   }

   public void setBaseUrl(String baseUrl) {
      this.customBaseUrl = baseUrl;
   }
}
