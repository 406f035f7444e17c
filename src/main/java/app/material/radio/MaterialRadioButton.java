/*
 * A radio button that tints its button from theme colors when useMaterialThemeColors is on and no
 * tint is set yet. The constructor wraps the context in a theme overlay and reads the buttonTint
 * and useMaterialThemeColors attributes. onAttachedToWindow then applies the theme tint list,
 * which is built once and cached.
 */
package app.material.radio;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.x_2;

import app.theme.ThemeOverlayUtils;

import colors.CoroutineUtils;

import compat.ButtonCompat;

import com.findtv.xmys.R;

import res.ColorResources;

import styling.ThemeAttributes;

public class MaterialRadioButton extends x_2 {

  public static final int DEF_STYLE_RES = R.style.Widget_MaterialComponents_CompoundButton_RadioButton;

  /**
   * Row order must match the colors array built below. A negative attribute means the state must
   * be absent, so the rows are enabled+checked, enabled+unchecked, disabled+checked and
   * disabled+unchecked.
   */
  public static final int[][] ENABLED_CHECKED_STATES =
      new int[][] {
        new int[] {android.R.attr.state_enabled, android.R.attr.state_checked},
        new int[] {android.R.attr.state_enabled, -android.R.attr.state_checked},
        new int[] {-android.R.attr.state_enabled, android.R.attr.state_checked},
        new int[] {-android.R.attr.state_enabled, -android.R.attr.state_checked}
      };

  public ColorStateList materialThemeTintList;
  public boolean useMaterialThemeColors;

  public MaterialRadioButton(Context baseContext, AttributeSet attrs) {
    super(
        ThemeOverlayUtils.applyOverlayTheme(
            baseContext, attrs, R.attr.radioButtonStyle, DEF_STYLE_RES),
        attrs,
        R.attr.radioButtonStyle);
    // Reads from the overlaid context the superclass now holds, so the styled attributes see the
    // overlay theme.
    Context context = getContext();

    TypedArray a =
        ThemeAttributes.obtainStyledAttributes(
            context,
            attrs,
            R.styleable.MaterialRadioButton,
            R.attr.radioButtonStyle,
            DEF_STYLE_RES);

    if (a.hasValue(R.styleable.MaterialRadioButton_buttonTint)) {
      ButtonCompat.setButtonTintList(
          this,
          ColorResources.getColorStateList(context, a, R.styleable.MaterialRadioButton_buttonTint));
    }

    useMaterialThemeColors = a.getBoolean(R.styleable.MaterialRadioButton_useMaterialThemeColors, false);
    // Recycled once both attributes are read; the array must not be used after this.
    a.recycle();
  }

  private ColorStateList getMaterialThemeColorsTintList() {
    // Built on first use only, so theme changes made after that are not picked up.
    if (materialThemeTintList == null) {
      int controlActivated = CoroutineUtils.getColor(this, R.attr.colorControlActivated);
      int textColorPrimary = CoroutineUtils.getColor(this, R.attr.colorOnSurface);
      int surfaceColor = CoroutineUtils.getColor(this, R.attr.colorSurface);

      int[] colors = new int[ENABLED_CHECKED_STATES.length];
      // Each entry comes from CoroutineUtils.layer on the surface color, a theme color and a
      // fraction. Enabled+checked uses colorControlActivated at 1, enabled+unchecked uses
      // colorOnSurface at 0.54, and both disabled rows use 0.38.
      colors[0] = CoroutineUtils.layer(surfaceColor, controlActivated, 1f);
      colors[1] = CoroutineUtils.layer(surfaceColor, textColorPrimary, 0.54f);
      colors[2] = CoroutineUtils.layer(surfaceColor, textColorPrimary, 0.38f);
      colors[3] = CoroutineUtils.layer(surfaceColor, textColorPrimary, 0.38f);

      materialThemeTintList = new ColorStateList(ENABLED_CHECKED_STATES, colors);
    }
    return materialThemeTintList;
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    // A tint that is already set, such as one from buttonTint, takes precedence; the theme list is
    // applied only when none exists.
    if (useMaterialThemeColors && ButtonCompat.getButtonTintList(this) == null) {
      setUseMaterialThemeColors(true);
    }
  }

  public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
    this.useMaterialThemeColors = useMaterialThemeColors;
    if (useMaterialThemeColors) {
      ButtonCompat.setButtonTintList(this, getMaterialThemeColorsTintList());
    } else {
      // Turning the flag off clears every button tint, including one that came from buttonTint.
      ButtonCompat.setButtonTintList(this, null);
    }
  }
}
