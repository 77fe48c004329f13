/*
 * Robolectric shadow for ARouter's ClassUtils that lists the classes of one package from the test
 * class loader. It looks up each resource location of the package's folder. If the location is
 * inside a jar, it filters that jar's entries. Otherwise it lists the folder on disk. Either way
 * it keeps only classes that sit directly in the package.
 */
package testing;

import android.content.Context;

import com.alibaba.android.arouter.utils.ClassUtils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.jar.JarEntry;

/**
 * ARouter finds its route table (ARouter$$Root/Group/Providers classes) by reading the APK's dex
 * files; under Robolectric there are none, so the same classes are listed from the class path.
 */
@Implements(value = ClassUtils.class, isInAndroidSdk = false)
public class ShadowClassUtils {

    @Implementation
    protected static Set<String> getFileNameByPackageName(Context context, String packageName) throws Exception {
        Set<String> names = new HashSet<>();
        // Package to path form, so com.x.routes becomes com/x/routes, the form used by both
        // getResources and jar entry names.
        String dir = packageName.replace('.', '/');
        Enumeration<URL> urls = ShadowClassUtils.class.getClassLoader().getResources(dir);
        while (urls.hasMoreElements()) {
            URL url = urls.nextElement();
            if ("jar".equals(url.getProtocol())) {
                // The URL names a folder inside a jar, but the whole jar's entries are walked, so
                // the test below must filter them.
                Enumeration<JarEntry> entries = ((JarURLConnection) url.openConnection()).getJarFile().entries();
                while (entries.hasMoreElements()) {
                    String name = entries.nextElement().getName();
                    // For dir com/x, com/x/A.class passes, while com/x/sub/B.class fails because a
                    // '/' follows the prefix.
                    if (name.startsWith(dir + "/") && name.endsWith(".class") && name.indexOf('/', dir.length() + 1) < 0) {
                        // Drops the 6 characters of ".class" and turns slashes into dots:
                        // com/x/A.class gives com.x.A.
                        names.add(name.substring(0, name.length() - 6).replace('/', '.'));
                    }
                }
            } else {
                for (String file : new File(url.toURI()).list()) {
                    if (file.endsWith(".class")) {
                        // List entries are bare names, so A.class here gives packageName + ".A";
                        // subfolders are not entered.
                        names.add(packageName + "." + file.substring(0, file.length() - 6));
                    }
                }
            }
        }
        return names;
    }
}
