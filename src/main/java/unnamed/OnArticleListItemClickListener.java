package unnamed;

import com.dalrotia.component_articlelist.bean.ArticleListItemBean;

/**
 * Hears a tap on an article of the article list.
 */
public interface OnArticleListItemClickListener {

    void onItemClick(ArticleListItemBean articleListItemBean);
}
