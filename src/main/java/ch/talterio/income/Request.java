package ch.talterio.income;

/**
 * The position entry dialog (PositionContext) as 010's income table takes it.
 */
public interface Request extends IncomeModel {
}
