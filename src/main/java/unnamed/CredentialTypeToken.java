package unnamed;

import com.dalrotia.onlinesdk.examinfo.bean.CredentialBean;
import com.google.gson.reflect.TypeToken;

// Captures the generic CredentialBean type for response parsing.
public final class CredentialTypeToken extends TypeToken<CredentialBean> {
}
