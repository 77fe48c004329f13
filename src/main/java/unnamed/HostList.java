/*
 * Builds a host list from the "hosts" array of a JSON object, keeping only entries that parse and
 * pass isValid.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 主机列表
 */
public class HostList {
	
	public final ArrayList<HostEntry> hosts;
	
	public HostList(ArrayList<HostEntry> hosts) {
		this.hosts = hosts;
	}
	
	public static HostList parse(JSONObject json) {
		ArrayList<HostEntry> hosts = new ArrayList<>();
		try {
			if (json != null) {
				// A missing key or a non-object element stops parsing but keeps entries added so
				// far; for example, valid first and second elements survive a bad third. A null
				// json gives an empty list.
				JSONArray hostsArr = json.getJSONArray("hosts");
				for (int i = 0; i < hostsArr.length(); i++) {
					JSONObject hostJson = hostsArr.getJSONObject(i);
					HostEntry host = HostEntry.parse(hostJson);
					if (host != null && host.isValid()) {
						hosts.add(host);
					}
				}
			}
		} catch (Exception ex) {
			// Ignore invalid host list
		}
		return new HostList(hosts);
	}
	
	public boolean hasHosts() {
		return hosts != null && hosts.size() > 0;
	}
	
}
