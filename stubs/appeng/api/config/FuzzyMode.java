// Stand-in for Applied Energistics 2 appeng.api.config.FuzzyMode: only the members the project calls.
package appeng.api.config;

public enum FuzzyMode { IGNORE_ALL, PERCENT_99, PERCENT_75, PERCENT_50, PERCENT_25 }
