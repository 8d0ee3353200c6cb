package unnamed;

import androidx.collection.SimpleArrayMap;

/**
 * Flag overrides read from the phenotype_hermetic/overrides.txt file of a debug build: for each
 * package name, a map from flag name to its value (see AbstractThemeHelper.getHermeticFileOverrides).
 */
public final class HermeticFileOverrides {
    public final SimpleArrayMap overridesByPackage;

    public HermeticFileOverrides(SimpleArrayMap overridesByPackage) {
        this.overridesByPackage = overridesByPackage;
    }
}
