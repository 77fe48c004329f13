package unnamed

import android.os.Bundle
import android.widget.FrameLayout
import me.yokeyword.fragmentation.SupportActivity

/**
 * A page holding one fragment, named by class in the "fragment" extra ("title" is the page title).
 * An unknown class closes the page.
 */
class FragmentPageActivity : SupportActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = intent.getStringExtra("title")
        val container = FrameLayout(this)
        container.id = android.R.id.content + 1
        setContentView(container)
        if (savedInstanceState != null) return
        val fragment = try {
            supportFragmentManager.fragmentFactory.instantiate(classLoader, intent.getStringExtra("fragment")!!)
        } catch (e: Exception) {
            finish()
            return
        }
        supportFragmentManager.beginTransaction().add(container.id, fragment).commit()
    }
}
