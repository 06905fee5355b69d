/*
 * SaveArticleHiltBase casts its component to this to inject the save-article fragment.
 */
package view.treasury.trsarticle;

public interface SaveArticleFragmentInjector {
  void injectSaveArticleFragment(TreasurySaveArticleFragment fragment);
}
