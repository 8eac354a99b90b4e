package ch.talterio.E.B;

/**
 * Access to the components of a form page; the numbered getters name positions in the page, not
 * content.
 */
public interface E extends ch.talterio.jfw.P.qA {

   public ch.talterio.E.C.C getTitleComponent();

   public ch.talterio.jfw.P.PA getValueField();

   public ch.talterio.jfw.P.K getLabel();

   public ch.talterio.jfw.P.PA getSecondaryField();

   public ch.talterio.jfw.P.PA getThirdField();

   public ch.talterio.jfw.P.PA getFourthField();

   public ch.talterio.jfw.P.W getCombo();

   public ch.talterio.jfw.P.eA getSpecialField();

   public ch.talterio.jfw.P.PA getFifthField();

   public ch.talterio.jfw.P.eA getSixthField();

   public ch.talterio.E.C.C getStatusComponent();

   public ch.talterio.jfw.P.eA getSeventhField();

   public ch.talterio.jfw.P.PA getEighthField();

   public ch.talterio.jfw.P.T getTextBox();

   public ch.talterio.jfw.P.T getSecondTextBox();

   public ch.talterio.jfw.P.K getSecondLabel();

   public ch.talterio.jfw.P.PA getNinthField();

   public ch.talterio.jfw.P.K getThirdLabel();

   public ch.talterio.jfw.P.PA getTenthField();

   public ch.talterio.jfw.P.AB getTable();

   public ch.talterio.jfw.P.K getFourthLabel();

   public ch.talterio.jfw.P.NB getList();

   public ch.talterio.jfw.P.K getFifthLabel();

   public void setTitle(String aTitle);
}
