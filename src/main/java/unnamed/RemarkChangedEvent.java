package unnamed;

/**
 * 修改了联系人备注：通讯录重新加载（sticky）
 */
public class RemarkChangedEvent {
}
