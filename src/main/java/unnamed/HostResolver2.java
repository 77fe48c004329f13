package unnamed;

import java.net.UnknownHostException;
import java.util.List;

/**
 * 主机名查找。
 */
public interface HostResolver2 {
	/**
	 * 返回给定主机名的IP地址列表。
	 *
	 * @param hostname 主机名。
	 * @return 地址列表。
	 * @throws UnknownHostException 如果无法解析主机。
	 */
	List<ItemInfo2> lookup(String hostname) throws UnknownHostException;
	
}
