-- Sample Kursliste of the tax year 2016 (Kursliste 1.6.0), made by hand; the securities, values and
-- codes are made up. The build runs this script into the H2 database that goes into
-- target/kurslistendb2016-1.6.0-plain.jar. Tables and columns follow the JPA entities of
-- ch.talterio.kursliste.implement._1_6_0.db.

CREATE TABLE Kursliste (id BIGINT PRIMARY KEY, KL_YEAR INT, version VARCHAR(20), creationDate DATE);

CREATE TABLE Yearend (id BIGINT PRIMARY KEY, deleted BOOLEAN, quotationType VARCHAR(10),
  percent DECIMAL(19,6), exchangeRate DECIMAL(19,6), taxableValueCHF DECIMAL(19,6), taxableValueCHFBL DECIMAL(19,6),
  undefined BOOLEAN, percentNet DECIMAL(19,6), percentNetNet DECIMAL(19,6),
  taxableValueCHFNet DECIMAL(19,6), taxableValueCHFNetNet DECIMAL(19,6),
  previousYearPercent DECIMAL(19,6), previousYearPercentNet DECIMAL(19,6), previousYearPercentNetNet DECIMAL(19,6),
  previousYearTaxableValueCHF DECIMAL(19,6), previousYearTaxableValueCHFNet DECIMAL(19,6),
  previousYearTaxableValueCHFNetNet DECIMAL(19,6), taxableValueCHFNote DECIMAL(19,6), taxableValueCHFMiddle DECIMAL(19,6));

CREATE TABLE Security_View (id BIGINT PRIMARY KEY, securityGroup VARCHAR(10), securityType VARCHAR(30),
  valorNumber INT, isin VARCHAR(12), uid VARCHAR(20), institutionName VARCHAR(100), institutionName4Search VARCHAR(100),
  institutionAppendix VARCHAR(100), securityName VARCHAR(100), securityAppendix VARCHAR(100), town VARCHAR(50),
  country VARCHAR(2), currency VARCHAR(3), interestRate DECIMAL(9,4), interestTypeVariable BOOLEAN,
  issueDate DATE, redemptionDate DATE, parValue DECIMAL(19,6), iup BOOLEAN, bfp BOOLEAN, yid BIGINT);

CREATE TABLE Payment_View (id BIGINT PRIMARY KEY, securityId BIGINT, paymentDate DATE, exDate DATE,
  currency VARCHAR(3), paymentType VARCHAR(10), paymentValueCHF DECIMAL(19,6), percent DECIMAL(9,4),
  sign VARCHAR(5), variant VARCHAR(10), capitalGain BOOLEAN, gratis BOOLEAN, withHoldingTax BOOLEAN,
  taxEvent BOOLEAN, deleted BOOLEAN);

CREATE TABLE Legend (id BIGINT PRIMARY KEY, securityId BIGINT, paymentId BIGINT, code VARCHAR(10), text VARCHAR(200));

CREATE TABLE Country (id BIGINT, lang VARCHAR(2), deleted BOOLEAN, country VARCHAR(2), currency VARCHAR(3),
  name VARCHAR(60), PRIMARY KEY (id, lang));

CREATE TABLE CurrencyNote_View (id BIGINT, lang VARCHAR(2), deleted BOOLEAN, country VARCHAR(2),
  currency VARCHAR(3), name VARCHAR(60), denomination INT, yid BIGINT, PRIMARY KEY (id, lang));

CREATE TABLE ExchangeRate (id BIGINT PRIMARY KEY, currency VARCHAR(3), RATE_DATE DATE, RATE_VALUE DECIMAL(19,6),
  denomination INT);

CREATE TABLE Sign (id BIGINT PRIMARY KEY, deleted BOOLEAN, sign VARCHAR(5), lang VARCHAR(2), name VARCHAR(100));

CREATE TABLE PaSta (iso VARCHAR(2) PRIMARY KEY, dividende DOUBLE, genussschein DOUBLE, zins DOUBLE, lizenzgebuehren DOUBLE,
  wvAktie VARCHAR(400), wvPartizipationsschein VARCHAR(400), wvGmbh VARCHAR(400), wvGenossenschaftsanteil VARCHAR(400),
  wvGenussschein VARCHAR(400), wvAnlagefond VARCHAR(400), wvDarlehen VARCHAR(400), wvDerivate VARCHAR(400),
  wvFestgeld VARCHAR(400), wvKassenobligation VARCHAR(400), wvObligation VARCHAR(400), wvOption VARCHAR(400),
  wvOptionsanleihe VARCHAR(400), wvWandelanleihe VARCHAR(400), wvKonto VARCHAR(400), wvSteuerauszugDepot VARCHAR(400),
  wvLotteriegewinn VARCHAR(400), wvAnteile VARCHAR(400), wvDiverse VARCHAR(400), wvAusgleichszins VARCHAR(400),
  da1Aktie VARCHAR(400), da1Genussschein VARCHAR(400), da1Darlehen VARCHAR(400), da1Konto VARCHAR(400),
  da1Obligation VARCHAR(400), da1Steuerauszug VARCHAR(400));

INSERT INTO Kursliste VALUES (1, 2016, '1.6.0', DATE '2017-01-16');

-- Year-end tax values: securities 1 to 5, currency notes 10 (USD) and 11 (EUR).
INSERT INTO Yearend (id, quotationType, percent, exchangeRate, taxableValueCHF, undefined) VALUES
  (1, 'PIECE', NULL, 1, 85.50, FALSE),
  (2, 'PIECE', NULL, 1.0160, 112.35, FALSE),
  (3, 'PERCENT', 104.20, 1, NULL, FALSE),
  (4, 'PIECE', NULL, 1, 120.30, FALSE),
  (5, 'PERCENT', 101.75, 1.0720, NULL, FALSE),
  (10, 'PIECE', NULL, 1.0160, 1.0160, FALSE),
  (11, 'PIECE', NULL, 1.0720, 1.0720, FALSE);

INSERT INTO Security_View VALUES
  (1, 'SHARE', 'SHARE_COMMON', 99000001, 'CH0990000017', NULL, 'Alpenblick Holding AG', 'alpenblick holding ag',
   NULL, 'Namenaktie', NULL, 'Chur', 'CH', 'CHF', NULL, FALSE, NULL, NULL, 10.00, FALSE, FALSE, 1),
  (2, 'SHARE', 'SHARE_COMMON', 99000002, 'US9900000020', NULL, 'Example Industries Inc.', 'example industries inc',
   NULL, 'Common Stock', NULL, 'Boston', 'US', 'USD', NULL, FALSE, NULL, NULL, 0.01, FALSE, FALSE, 2),
  (3, 'BOND', 'BOND_STRAIGHT', 99000003, 'CH0990000033', NULL, 'Zürcher Musterbank', 'zurcher musterbank',
   NULL, '3.5% Anleihe 2012-2020', NULL, 'Zürich', 'CH', 'CHF', 3.5, FALSE, DATE '2012-05-15', DATE '2020-05-15', 1000, FALSE, FALSE, 3),
  (4, 'FUND', 'FUND_DISTRIBUTION', 99000004, 'CH0990000041', NULL, 'Bergsee Strategiefonds', 'bergsee strategiefonds',
   NULL, 'Anteil A', NULL, 'Luzern', 'CH', 'CHF', NULL, FALSE, NULL, NULL, NULL, FALSE, FALSE, 4),
  (5, 'BOND', 'BOND_STRAIGHT', 99000005, 'DE000A990004', NULL, 'Rheinland Beispielbank AG', 'rheinland beispielbank ag',
   NULL, '1.25% Anleihe 2015-2025', NULL, 'Köln', 'DE', 'EUR', 1.25, FALSE, DATE '2015-03-01', DATE '2025-03-01', 1000, FALSE, FALSE, 5);

-- Payments: a dividend with withholding tax, a distribution from capital contributions (KEP), a
-- dividend whose income is not yet known ((I)), interest, a fund distribution.
INSERT INTO Payment_View VALUES
  (1, 1, DATE '2016-04-20', DATE '2016-04-18', 'CHF', '0', 2.20, NULL, NULL, NULL, FALSE, FALSE, TRUE, TRUE, FALSE),
  (2, 1, DATE '2016-04-20', DATE '2016-04-18', 'CHF', '0', 1.00, NULL, 'KEP', NULL, FALSE, FALSE, FALSE, FALSE, FALSE),
  (3, 2, DATE '2016-06-15', DATE '2016-06-13', 'USD', '0', NULL, NULL, '(I)', NULL, FALSE, FALSE, FALSE, TRUE, FALSE),
  (4, 3, DATE '2016-05-15', NULL, 'CHF', '0', 35.00, 3.5, NULL, NULL, FALSE, FALSE, TRUE, TRUE, FALSE),
  (5, 4, DATE '2016-03-10', DATE '2016-03-08', 'CHF', '0', 1.80, NULL, NULL, NULL, FALSE, FALSE, TRUE, TRUE, FALSE),
  (6, 5, DATE '2016-03-01', NULL, 'EUR', '0', 13.65, 1.25, NULL, NULL, FALSE, FALSE, FALSE, TRUE, FALSE);

INSERT INTO Legend VALUES (1, NULL, 2, '(1)', 'Ausschüttung aus Reserven aus Kapitaleinlagen');

INSERT INTO Country (id, lang, country, currency, name) VALUES
  (60, 'de', 'CH', 'CHF', 'Schweiz'), (60, 'fr', 'CH', 'CHF', 'Suisse'), (60, 'it', 'CH', 'CHF', 'Svizzera'),
  (539, 'de', 'US', 'USD', 'Vereinigte Staaten'), (539, 'fr', 'US', 'USD', 'Etats-Unis'), (539, 'it', 'US', 'USD', 'Stati Uniti'),
  (83, 'de', 'DE', 'EUR', 'Deutschland'), (83, 'fr', 'DE', 'EUR', 'Allemagne'), (83, 'it', 'DE', 'EUR', 'Germania');

INSERT INTO CurrencyNote_View (id, lang, country, currency, name, denomination, yid) VALUES
  (13992, 'de', 'US', 'USD', 'US-Dollar', 1, 10), (13992, 'fr', 'US', 'USD', 'Dollar américain', 1, 10),
  (13992, 'it', 'US', 'USD', 'Dollaro americano', 1, 10),
  (3242, 'de', 'EU', 'EUR', 'Euro', 1, 11), (3242, 'fr', 'EU', 'EUR', 'Euro', 1, 11), (3242, 'it', 'EU', 'EUR', 'Euro', 1, 11);

INSERT INTO ExchangeRate VALUES
  (1, 'USD', DATE '2016-06-15', 0.9650, 1),
  (2, 'USD', DATE '2016-12-31', 1.0160, 1),
  (3, 'EUR', DATE '2016-03-01', 1.0920, 1),
  (4, 'EUR', DATE '2016-12-31', 1.0720, 1);

INSERT INTO Sign (id, sign, lang, name) VALUES
  (1, '(I)', 'de', 'Ertrag nicht ermittelt'), (2, '(I)', 'fr', 'Rendement non déterminé'),
  (3, '(I)', 'it', 'Reddito non determinato'),
  (4, '(P)', 'de', 'Verrechnungssteuer auf ausländischem Einkommen'),
  (5, '(P)', 'fr', 'Impôt anticipé sur revenu étranger'), (6, '(P)', 'it', 'Imposta preventiva su reddito estero'),
  (7, '(V)', 'de', 'Keine Steueranrechnung'), (8, '(V)', 'fr', 'Pas d''imputation d''impôt'),
  (9, '(V)', 'it', 'Nessun computo d''imposta'),
  (10, 'KEP', 'de', 'Kapitaleinlageprinzip'), (11, 'KEP', 'fr', 'Principe de l''apport de capital'),
  (12, 'KEP', 'it', 'Principio degli apporti di capitale');

-- PaSta: the default row "$$" for every country without a row of its own, and the USA.
INSERT INTO PaSta (iso, dividende, genussschein, zins, lizenzgebuehren, wvAktie, da1Aktie) VALUES
  ('$$', 0, 0, 0, 0, 'Für dieses Land gibt es keine pauschale Steueranrechnung.', NULL),
  ('US', 15, 15, 0, 0, 'Pauschale Steueranrechnung: 15% der Dividende.',
   'Der zusätzliche Steuerrückbehalt USA wird mit dem Formular DA-1 zurückgefordert.');

-- Italy: a country with a flat-rate tax credit on interest (identification and details pages).
INSERT INTO Country (id, lang, country, currency, name) VALUES
  (228, 'de', 'IT', 'EUR', 'Italien'), (228, 'fr', 'IT', 'EUR', 'Italie'), (228, 'it', 'IT', 'EUR', 'Italia');
INSERT INTO PaSta (iso, dividende, genussschein, zins, lizenzgebuehren, wvObligation, da1Obligation) VALUES
  ('IT', 15, 15, 12.5, 5, 'Pauschale Steueranrechnung: 12.5% des Zinses.',
   'Der Steuerrückbehalt Italiens wird mit dem Formular DA-1 angerechnet.');
-- Latvia: the country of the lats bond of the prior-year sample (samples/vorjahr-2015.xml).
INSERT INTO Country (id, lang, country, currency, name) VALUES
  (308, 'de', 'LV', 'EUR', 'Lettland'), (308, 'fr', 'LV', 'EUR', 'Lettonie'), (308, 'it', 'LV', 'EUR', 'Lettonia');
-- For the security search: a US share of the DA-1 list whose dividend carries sign (P), and a
-- Swiss share whose dividend is paid in cash or in shares (two payments of one variant).
INSERT INTO Yearend (id, quotationType, percent, exchangeRate, taxableValueCHF, undefined) VALUES
  (6, 'PIECE', NULL, 1.0160, 48.20, FALSE),
  (7, 'PIECE', NULL, 1, 64.00, FALSE);

INSERT INTO Security_View VALUES
  (6, 'SHARE', 'SHARE_COMMON', 99000006, 'US9900000061', NULL, 'Prairie Foods Corp.', 'prairie foods corp',
   NULL, 'Common Stock', NULL, 'Omaha', 'US', 'USD', NULL, FALSE, NULL, NULL, 0.10, FALSE, FALSE, 6),
  (7, 'SHARE', 'SHARE_COMMON', 99000007, 'CH0990000074', NULL, 'Alpenblick Immobilien AG', 'alpenblick immobilien ag',
   NULL, 'Namenaktie', NULL, 'Zug', 'CH', 'CHF', NULL, FALSE, NULL, NULL, 5.00, FALSE, FALSE, 7);

INSERT INTO Payment_View VALUES
  (7, 6, DATE '2016-09-30', DATE '2016-09-28', 'USD', '0', 0.42, NULL, '(P)', NULL, FALSE, FALSE, FALSE, TRUE, FALSE),
  (8, 7, DATE '2016-05-12', DATE '2016-05-10', 'CHF', '0', 2.50, NULL, NULL, 'V1', FALSE, FALSE, TRUE, TRUE, FALSE),
  (9, 7, DATE '2016-05-12', DATE '2016-05-10', 'CHF', '2', 2.50, NULL, NULL, 'V1', FALSE, FALSE, FALSE, TRUE, FALSE);

INSERT INTO ExchangeRate VALUES (5, 'USD', DATE '2016-09-30', 0.9760, 1);

-- An IUP bond (a discount bond whose income lies mainly in its one-time interest): the income of a
-- holding is calculated from its purchases and sales (by the eWertschriften service).
INSERT INTO Yearend (id, quotationType, percent, exchangeRate, taxableValueCHF, undefined) VALUES
  (8, 'PERCENT', 97.40, 1, NULL, FALSE);

INSERT INTO Security_View VALUES
  (8, 'BOND', 'BOND_STRAIGHT', 99000008, 'CH0990000082', NULL, 'Säntis Finanz AG', 'santis finanz ag',
   NULL, '0.25% Diskontanleihe 2014-2020', NULL, 'St. Gallen', 'CH', 'CHF', 0.25, FALSE, DATE '2014-07-01', DATE '2020-07-01', 1000, TRUE, FALSE, 8);

INSERT INTO Payment_View VALUES
  (10, 8, DATE '2016-07-01', NULL, 'CHF', '0', 2.50, 0.25, NULL, NULL, FALSE, FALSE, TRUE, TRUE, FALSE);
