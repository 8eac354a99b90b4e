/*
 * Gives a form page's components three names, all through default methods; setTitle is the one
 * method left abstract. Each position getter calls a symbol-named method, and each symbol-named
 * method and its descriptive twin call each other. An implementing view must override at least one
 * member of every pair it uses. If it overrides neither, a call passes back and forth between the
 * two until the stack overflows. Once one member is overridden, all three names return the same
 * component.
 */
package ch.talterio.E.B;

/**
 * Access to the components of a form page; the numbered getters name positions in the page, not
 * content. The form views of 007 give the same components under the names of its tax-value
 * controller (P) or under names of their own (SteuerwertAndereTitledPanel): each name hands on to
 * its twin, so a view gives one of the two sets.
 */
public interface E extends ch.talterio.jfw.P.qA {

   /**
    * Reaches its component through あ, so a view that overrides either あ or getWaehrungField also
    * serves this getter.
    */
   public default ch.talterio.E.C.C getTitleComponent() {
      return あ();
   }

   public default ch.talterio.jfw.P.PA getValueField() {
      return 〧();
   }

   public default ch.talterio.jfw.P.K getLabel() {
      return 〥();
   }

   public default ch.talterio.jfw.P.PA getSecondaryField() {
      return 〣();
   }

   /**
    * For example, a view that overrides only getKursField gets the same object from getThirdField,
    * ぅ and getKursField, because getThirdField calls ぅ, which calls the override.
    */
   public default ch.talterio.jfw.P.PA getThirdField() {
      return ぅ();
   }

   public default ch.talterio.jfw.P.PA getFourthField() {
      return 〩();
   }

   public default ch.talterio.jfw.P.W getCombo() {
      return 〦();
   }

   /**
    * Declared as eA while 〡 returns dA, so this compiles only because dA is a subtype of eA; an
    * override of 〡 must still return a dA, not a plain eA.
    */
   public default ch.talterio.jfw.P.eA getSpecialField() {
      return 〡();
   }

   public default ch.talterio.jfw.P.PA getFifthField() {
      return 〲();
   }

   public default ch.talterio.jfw.P.eA getSixthField() {
      return 〨();
   }

   public default ch.talterio.E.C.C getStatusComponent() {
      return ぁ();
   }

   public default ch.talterio.jfw.P.eA getSeventhField() {
      return ぇ();
   }

   public default ch.talterio.jfw.P.PA getEighthField() {
      return う();
   }

   public default ch.talterio.jfw.P.T getTextBox() {
      return 〵();
   }

   public default ch.talterio.jfw.P.T getSecondTextBox() {
      return 〇();
   }

   public default ch.talterio.jfw.P.K getSecondLabel() {
      return 〤();
   }

   public default ch.talterio.jfw.P.PA getNinthField() {
      return ぃ();
   }

   public default ch.talterio.jfw.P.K getThirdLabel() {
      return 々();
   }

   public default ch.talterio.jfw.P.PA getTenthField() {
      return い();
   }

   /**
    * Returns the $B from 〳 as an AB, which requires $B to be a subtype of AB.
    */
   public default ch.talterio.jfw.P.AB getTable() {
      return 〳();
   }

   public default ch.talterio.jfw.P.K getFourthLabel() {
      return 〱();
   }

   /**
    * Like getTable, passes on a narrower type: 〴 returns an LB, which must be a subtype of NB for
    * this to compile.
    */
   public default ch.talterio.jfw.P.NB getList() {
      return 〴();
   }

   public default ch.talterio.jfw.P.K getFifthLabel() {
      return 〢();
   }

   /**
    * The only method declared here without a default body, so every implementing class must supply
    * it.
    */
   public void setTitle(String aTitle);

   // The names of 007: the tax-value controller (P) and SteuerwertAndereTitledPanel.

   public default ch.talterio.jfw.P.PA 〧() {
      // First half of a pair: 〧 calls createTextField and createTextField calls 〧, so one of the
      // two needs an override.
      return createTextField();
   }

   public default ch.talterio.jfw.P.PA 〣() {
      return getTotalExtraField();
   }

   public default ch.talterio.E.C.C あ() {
      return getWaehrungField();
   }

   public default ch.talterio.jfw.P.PA ぅ() {
      return getKursField();
   }

   public default ch.talterio.jfw.P.PA 〩() {
      return createAmountField();
   }

   public default ch.talterio.E.C.C ぁ() {
      return createWaehrungField();
   }

   public default ch.talterio.jfw.P.PA 〲() {
      return getTotalValueField();
   }

   public default ch.talterio.jfw.P.K 〥() {
      return getTotalLabel();
   }

   public default ch.talterio.jfw.P.dA 〡() {
      return createNumberField();
   }

   public default ch.talterio.jfw.P.dA 〨() {
      return createNumberFieldB();
   }

   public default ch.talterio.jfw.P.PA う() {
      return createField();
   }

   public default ch.talterio.jfw.P.PA ぃ() {
      return getAufwendungenField();
   }

   public default ch.talterio.jfw.P.T 〵() {
      return getErtragChfField();
   }

   public default ch.talterio.jfw.P.T 〇() {
      return getErtragChfField2();
   }

   public default ch.talterio.jfw.P.dA ぇ() {
      return createNumberFieldD();
   }

   public default ch.talterio.jfw.P.K 〤() {
      return getAufwendungenLabel();
   }

   public default ch.talterio.jfw.P.W 〦() {
      return createWidget();
   }

   public default ch.talterio.jfw.P.K 々() {
      return getBuchwertLabel();
   }

   public default ch.talterio.jfw.P.PA い() {
      return getBuchwertField();
   }

   public default ch.talterio.jfw.P.$B 〳() {
      return getMitarbeiterTitelBox();
   }

   public default ch.talterio.jfw.P.K 〱() {
      return getSperrfristLabel();
   }

   public default ch.talterio.jfw.P.LB 〴() {
      return getSperrfristField();
   }

   public default ch.talterio.jfw.P.K 〢() {
      return getInfoLabel();
   }

   /**
    * From here on, the descriptive names point back to their symbol-named twins, closing every
    * pair begun above. A view that uses descriptive names overrides one of these to supply its
    * component.
    */
   public default ch.talterio.jfw.P.PA createTextField() {
      return 〧();
   }

   public default ch.talterio.jfw.P.PA getTotalExtraField() {
      return 〣();
   }

   public default ch.talterio.E.C.C getWaehrungField() {
      return あ();
   }

   public default ch.talterio.jfw.P.PA getKursField() {
      return ぅ();
   }

   public default ch.talterio.jfw.P.PA createAmountField() {
      return 〩();
   }

   public default ch.talterio.E.C.C createWaehrungField() {
      return ぁ();
   }

   public default ch.talterio.jfw.P.PA getTotalValueField() {
      return 〲();
   }

   public default ch.talterio.jfw.P.K getTotalLabel() {
      return 〥();
   }

   public default ch.talterio.jfw.P.dA createNumberField() {
      return 〡();
   }

   public default ch.talterio.jfw.P.dA createNumberFieldB() {
      return 〨();
   }

   public default ch.talterio.jfw.P.PA createField() {
      return う();
   }

   public default ch.talterio.jfw.P.PA getAufwendungenField() {
      return ぃ();
   }

   public default ch.talterio.jfw.P.T getErtragChfField() {
      return 〵();
   }

   public default ch.talterio.jfw.P.T getErtragChfField2() {
      return 〇();
   }

   public default ch.talterio.jfw.P.dA createNumberFieldD() {
      return ぇ();
   }

   public default ch.talterio.jfw.P.K getAufwendungenLabel() {
      return 〤();
   }

   public default ch.talterio.jfw.P.W createWidget() {
      return 〦();
   }

   public default ch.talterio.jfw.P.K getBuchwertLabel() {
      return 々();
   }

   public default ch.talterio.jfw.P.PA getBuchwertField() {
      return い();
   }

   public default ch.talterio.jfw.P.$B getMitarbeiterTitelBox() {
      return 〳();
   }

   public default ch.talterio.jfw.P.K getSperrfristLabel() {
      return 〱();
   }

   public default ch.talterio.jfw.P.LB getSperrfristField() {
      return 〴();
   }

   /**
    * Last pair: getInfoLabel, 〢 and getFifthLabel all end at whichever of 〢 or getInfoLabel the
    * view overrides.
    */
   public default ch.talterio.jfw.P.K getInfoLabel() {
      return 〢();
   }
}
