#!/usr/bin/env python3
"""Builds the app's flight database (res/raw/flight, SQLite) from the seed CSV files beside this
script: the tables and columns utils.FlightDB and traveltools.utils.FlightDB query.
Usage: build_flight_db.py OUT_FILE. The stand-in backend reads the same CSV files."""
import csv, os, sqlite3, sys

here = os.path.dirname(os.path.abspath(__file__))
rows = lambda name: list(csv.DictReader(open(os.path.join(here, name), encoding='utf-8')))
airports, countries = rows('airports.csv'), {c['code']: c for c in rows('countries.csv')}
out = sys.argv[1]
os.makedirs(os.path.dirname(out), exist_ok=True)
if os.path.exists(out):
    os.remove(out)
db = sqlite3.connect(out)
ddl = {
    'airport_home': 'serial TEXT, airPortName_code TEXT, cityName_sim TEXT, cityName_tra TEXT, airPartName TEXT, '
                    'airPartName_tra TEXT, airPartName_en TEXT, city_pinyin TEXT, status_order INTEGER, map_order INTEGER',
    'InlandCity': 'ID TEXT, AIRPORT_CODE TEXT, AIRPORT_CITY TEXT, AIRPORT_CITY_TW TEXT, AIRPORT_FULL_NAME TEXT, '
                  'AIRPORT_FULL_NAME_TW TEXT, AIRPORT_PINYIN TEXT, AIRPORT_SZM TEXT, COUNTRY TEXT, hot_order INTEGER',
    'country_code': 'country_code TEXT, country_cn TEXT, country_tw TEXT, country_en TEXT, first_letter TEXT, phone TEXT, time TEXT',
    'nation': '_id INTEGER PRIMARY KEY, CName TEXT, EName TEXT, nationCode TEXT, nationality TEXT, pyHead TEXT',
    'airline': 'code TEXT, name TEXT, name_tw TEXT',
    'special_meal_code_list': 'code TEXT, sc_name TEXT',
    'hotel': 'cityName TEXT, cityEName TEXT',
    'suitcase': '_id INTEGER PRIMARY KEY AUTOINCREMENT, pid INTEGER, name TEXT, status TEXT, flag TEXT, path TEXT',
    'custom_trip': '_id INTEGER PRIMARY KEY AUTOINCREMENT, email TEXT, date TEXT, content TEXT',
}
for t in ('hx_airport_en', 'hx_airport_zh_cn', 'hx_airport_zh_tw'):
    ddl[t] = '_id INTEGER PRIMARY KEY, code TEXT, name TEXT, city TEXT, city_en TEXT, country TEXT, jianpin TEXT, quanpin TEXT, hot_order INTEGER'
ddl['InlandHotCity'] = ddl['InlandCity']
for table, cols in ddl.items():
    db.execute('CREATE TABLE %s (%s)' % (table, cols))

def insert(table, values):
    db.execute('INSERT INTO %s VALUES (%s)' % (table, ','.join('?' * len(values))), values)

for i, a in enumerate(airports, 1):
    hot, c = int(a['hot']), countries[a['country']]
    insert('airport_home', [str(i), a['code'], a['city_cn'], a['city_tw'], a['airport_cn'], a['airport_tw'],
                            a['airport_en'], a['pinyin'], hot, hot])
    en_initials = ''.join(w[0] for w in a['city_en'].split()).upper()
    insert('hx_airport_en', [i, a['code'], a['airport_en'], a['city_en'], a['city_en'], c['name_en'], en_initials,
                             a['city_en'].replace(' ', '').upper(), hot])
    for table, lang in (('hx_airport_zh_cn', 'cn'), ('hx_airport_zh_tw', 'tw')):
        insert(table, [i, a['code'], a['airport_' + lang], a['city_' + lang], a['city_en'], c['name_' + lang],
                       a['jianpin'], a['pinyin'], hot])
    if a['country'] == 'CN':
        inland = [str(i), a['code'], a['city_cn'], a['city_tw'], a['airport_cn'], a['airport_tw'], a['pinyin'],
                  a['jianpin'], c['name_cn'], hot]
        insert('InlandCity', inland)
        if hot:
            insert('InlandHotCity', inland)
    if not db.execute('SELECT 1 FROM hotel WHERE cityName = ?', [a['city_cn']]).fetchone():
        insert('hotel', [a['city_cn'], a['city_en']])
for i, c in enumerate(countries.values(), 1):
    insert('country_code', [c['code'], c['name_cn'], c['name_tw'], c['name_en'], c['first_letter'], c['phone'], c['time']])
    insert('nation', [i, c['name_cn'], c['name_en'], c['code'], c['code3'], c['first_letter']])
for a in rows('airlines.csv'):
    insert('airline', [a['code'], a['name'], a['name_tw']])
for m in rows('meals.csv'):
    insert('special_meal_code_list', [m['code'], m['sc_name']])
db.commit()
db.close()
