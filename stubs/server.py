#!/usr/bin/env python3
"""Stand-in for the school server, which can't be had here.

Answers the app's API (ApiInterface) from data.json beside it by checking and filtering that data,
keeps posted leave requests and suggestions in leaves.jsonl beside it, and serves any other GET as
a file from www/ (photos and attachments). The ".aspx" portal pages are not served.
Usage: python3 stubs/server.py [port]   (default 8080, the app's default server setting)
"""
import json
import os
import sys
from http.server import SimpleHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlparse

HERE = os.path.dirname(os.path.abspath(__file__))
DATA = json.load(open(os.path.join(HERE, 'data.json')))
LEAVES = os.path.join(HERE, 'leaves.jsonl')


def without(row, *keys):
    return {k: v for k, v in row.items() if k not in keys}


def login(form):
    return [without(s, 'password') for s in DATA['students']
            if s['contactno'] == form.get('mobile') and s['password'] == form.get('pass')]


def teacher_login(form):
    return [t for t in DATA['teachers'] if t['userId'] == form.get('user') and t['password'] == form.get('pass')]


def homework(q):
    # A row with no class or section is for the whole school.
    return [{k: r[k] for k in ('msg', 'desc', 'imageurl')} for r in DATA['homework']
            if r['type'] == q.get('type') and r['comp'] == q.get('comp')
            and r['cls'] in ('', q.get('cls')) and r['sec'] in ('', q.get('sec'))]


def gallery(q):
    return [without(c, 'comp', 'photos') for c in DATA['gallery'] if c['comp'] == q.get('comp')]


def gallery_images(q):
    return [{'photoid': p} for c in DATA['gallery'] if c['comp'] == q.get('comp') and c['category_id'] == q.get('catid')
            for p in c['photos']]


def events(q):
    return [without(e, 'comp') for e in DATA['events'] if e['comp'] == q.get('comp')]


def leave(form):
    if not form.get('msg') or form.get('type') not in ('Leave', 'Suggestion'):
        return None
    with open(LEAVES, 'a') as out:
        out.write(json.dumps(form) + '\n')
    return 'success'


GETS = {'/api/flash': lambda q: DATA['flash'], '/api/homework': homework, '/api/gallery': gallery,
        '/api/galleryimages': gallery_images, '/api/events': events}
POSTS = {'/api/login': login, '/api/teacherlogin': teacher_login, '/api/leave': leave}


class Handler(SimpleHTTPRequestHandler):
    def __init__(self, *args, **kwargs):
        super().__init__(*args, directory=os.path.join(HERE, 'www'), **kwargs)

    def answer(self, result):
        if result is None:
            return self.send_error(400)
        body = (result if isinstance(result, str) else json.dumps(result)).encode()
        self.send_response(200)
        self.send_header('Content-Type', 'text/plain' if isinstance(result, str) else 'application/json')
        self.send_header('Content-Length', str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def do_GET(self):
        url = urlparse(self.path)
        if url.path in GETS:
            return self.answer(GETS[url.path]({k: v[0] for k, v in parse_qs(url.query).items()}))
        super().do_GET()

    def do_POST(self):
        path = urlparse(self.path).path
        if path not in POSTS:
            return self.send_error(404)
        length = int(self.headers.get('Content-Length', 0))
        form = {k: v[0] for k, v in parse_qs(self.rfile.read(length).decode()).items()}
        self.answer(POSTS[path](form))


if __name__ == '__main__':
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 8080
    print('school stand-in on http://localhost:%d/' % port, flush=True)
    ThreadingHTTPServer(('localhost', port), Handler).serve_forever()
