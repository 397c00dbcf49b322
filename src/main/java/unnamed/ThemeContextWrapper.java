/*
 * Context wrapper that carries its own Theme, built either from a style id or from a ready Theme.
 * getTheme creates the Theme lazily by copying the base context's theme and applying the style.
 * getSystemService returns a LayoutInflater cloned onto this wrapper, so views inflated through it
 * resolve attributes with this theme. Subclasses can change how the style is applied by overriding
 * applyStyle.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources.Theme;
import android.view.LayoutInflater;

public class ThemeContextWrapper extends ContextWrapper {


    /**
     * Instantiates a new Theme context wrapper.
     *
     * @param base    the base
     * @param themeId the theme id
     */
    public ThemeContextWrapper(Context base, int themeId) {
        super(base);

        themeResId = themeId;
    }

    /**
     * Instantiates a new Theme context wrapper.
     *
     * @param base  the base
     * @param theme the theme
     */
    public ThemeContextWrapper(Context base, Theme theme) {
        super(base);

        this.theme = theme;
    }

    @Override
    public void setTheme(int theme) {
        // The same id does nothing. A new id is applied on top of the existing Theme when one
        // exists, rather than on a fresh copy.
        if (themeResId != theme) {
            themeResId = theme;

            initTheme();
        }
    }

    /**
     * Gets theme res id.
     *
     * @return the theme res id
     */
    public int getThemeResId() {
        return themeResId;
    }

    @Override
    public Theme getTheme() {
        Theme theme_ = null;

        // Once a Theme exists it is returned as is, with no style applied again.
        if (this.theme != null) {
            theme_ = this.theme;
        } else {
            // An id of 0 means no style was given, so the AppCompat light theme is used.
            if (themeResId == 0) {
                themeResId = R.style.Theme_AppCompat_Light;
            }

            initTheme();

            theme_ = this.theme;
        }

        return theme_;
    }

    @Override
    public Object getSystemService(String name) {
        Object m = null;

        if (Context.LAYOUT_INFLATER_SERVICE.equals(name)) {
            if (inflater == null) {
                // The inflater is cloned once and reused. Cloning it with this wrapper makes
                // inflated views get this context and theme, while every other service comes from
                // the base context.
                inflater = LayoutInflater.from(getBaseContext()).cloneInContext(this);
            }

            m = inflater;
        } else {
            m = getBaseContext().getSystemService(name);
        }

        return m;
    }
    
    /**
     * 应用主题，子类通过重写该方法来自定义主题
     */
    protected void applyStyle(Theme theme, int themeResId, boolean firstTime) {
        // Passing true as the force flag lets the style's values override ones the theme already
        // has.
        theme.applyStyle(themeResId, true);
    }

    private void initTheme() {
        // firstTime is true only when no Theme exists yet. In that case a new Theme copies the
        // base theme first, so attributes the style leaves unset keep the base values.
        boolean firstTime = theme == null;

        if (firstTime) {
            theme = getResources().newTheme();

            Theme baseTheme = getBaseContext().getTheme();

            if (baseTheme != null) {
                theme.setTo(baseTheme);
            }
        }

        applyStyle(theme, themeResId, firstTime);
    }

    private LayoutInflater inflater;
    private Theme theme;
    private int themeResId;
}
