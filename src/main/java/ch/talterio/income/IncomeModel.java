package ch.talterio.income;

/**
 * The position entry dialog (PositionContext) as 010's income and identity pages take it.
 */
public interface IncomeModel extends ch.talterio.securities.ui.PositionContext {
}
