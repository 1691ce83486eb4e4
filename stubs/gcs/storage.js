// Stand-in for Google Cloud Storage on this machine, which is served no GCS emulator: the calls of GCS's
// JSON API that GCSFileIO makes (object metadata, media reads with a byte range, resumable uploads,
// deletes, also in batches, and listings by prefix) on files kept as DIR/BUCKET/OBJECT. It checks no
// token. Usage: node storage.js PORT DIR
const http = require('http');
const fs = require('fs');
const path = require('path');
const crypto = require('crypto');

const port = Number(process.argv[2] || 4443);
const root = process.argv[3] || 'gcs';
const uploads = new Map();
const file = (bucket, name) => path.join(root, bucket, name);
const json = (status, value) => [status, { 'Content-Type': 'application/json' }, JSON.stringify(value)];
const error = (status, message) => json(status, { error: { code: status, message, errors: [{ message }] } });

function metadata(bucket, name) {
  const stat = fs.statSync(file(bucket, name));
  return { bucket, name, generation: String(Math.floor(stat.mtimeMs * 1000)), size: String(stat.size),
    contentType: 'application/octet-stream', updated: stat.mtime.toISOString() };
}

function object(method, bucket, name, url, headers) {
  if (!fs.existsSync(file(bucket, name))) {
    return error(404, `No such object: ${bucket}/${name}`);
  }
  if (method === 'DELETE') {
    fs.unlinkSync(file(bucket, name));
    return [204, {}, ''];
  }
  const meta = metadata(bucket, name);
  if (url.searchParams.get('alt') !== 'media') {
    return json(200, meta);
  }
  const data = fs.readFileSync(file(bucket, name));
  const range = /bytes=(\d+)-(\d*)/.exec(headers.range || '');
  const start = range ? Number(range[1]) : 0;
  const end = range && range[2] ? Math.min(Number(range[2]), data.length - 1) : data.length - 1;
  return [range ? 206 : 200, { 'Content-Type': meta.contentType, 'x-goog-generation': meta.generation,
    'Content-Range': `bytes ${start}-${end}/${data.length}` }, data.subarray(start, end + 1)];
}

function list(bucket, params) {
  const prefix = params.get('prefix') || '';
  const names = [];
  const walk = (dir, rel) => fs.existsSync(dir) && fs.readdirSync(dir, { withFileTypes: true }).forEach((entry) =>
    entry.isDirectory() ? walk(path.join(dir, entry.name), `${rel}${entry.name}/`) : names.push(rel + entry.name));
  walk(path.join(root, bucket), '');
  return json(200, { items: names.filter((n) => n.startsWith(prefix)).sort()
    .map((n) => metadata(bucket, n)) });
}

// A resumable upload: POST starts it, each PUT appends its Content-Range; the last one stores the object.
function upload(method, bucket, url, headers, body) {
  if (method === 'POST') {
    const id = crypto.randomUUID();
    const name = url.searchParams.get('name') || JSON.parse(body.toString() || '{}').name;
    uploads.set(id, { bucket, name, chunks: [], size: 0 });
    return [200, { Location: `http://localhost:${port}${url.pathname}?uploadType=resumable&upload_id=${id}` }, ''];
  }
  const session = uploads.get(url.searchParams.get('upload_id'));
  if (!session) {
    return error(404, 'No such upload');
  }
  const range = /bytes (\*|(\d+)-\d+)\/(\*|\d+)/.exec(headers['content-range'] || '');
  if (range && range[2] !== undefined && Number(range[2]) === session.size) {
    session.chunks.push(body);
    session.size += body.length;
  }
  if (!range || range[3] === '*' || Number(range[3]) !== session.size) {
    return [308, session.size ? { Range: `bytes=0-${session.size - 1}` } : {}, ''];
  }
  fs.mkdirSync(path.dirname(file(bucket, session.name)), { recursive: true });
  fs.writeFileSync(file(bucket, session.name), Buffer.concat(session.chunks));
  uploads.delete(url.searchParams.get('upload_id'));
  return json(200, metadata(bucket, session.name));
}

// A batch: each part of the multipart/mixed body is one request, answered by one part of the same kind.
function batch(headers, body) {
  const boundary = /boundary="?([^";]+)/.exec(headers['content-type'] || '')[1];
  const parts = body.toString().split(`--${boundary}`).slice(1, -1).map((part, i) => {
    const id = (/Content-ID:\s*<?([^>\r\n]+)/i.exec(part) || [])[1] || String(i);
    const [, method, target] = /^(GET|DELETE) (\S+) HTTP/m.exec(part);
    const [status, head, text] = handle(method, target, {}, Buffer.alloc(0));
    const lines = Object.entries(head).map(([k, v]) => `${k}: ${v}\r\n`).join('');
    return `--batch_response\r\nContent-Type: application/http\r\nContent-ID: <response-${id}>\r\n\r\n`
      + `HTTP/1.1 ${status} ${http.STATUS_CODES[status]}\r\n${lines}Content-Length: ${Buffer.byteLength(text)}\r\n\r\n${text}\r\n`;
  });
  return [200, { 'Content-Type': 'multipart/mixed; boundary=batch_response' }, `${parts.join('')}--batch_response--\r\n`];
}

function handle(method, target, headers, body) {
  const url = new URL(target, 'http://localhost');
  let m;
  if (method === 'POST' && url.pathname === '/batch/storage/v1') {
    return batch(headers, body);
  }
  if ((m = /^\/upload\/storage\/v1\/b\/([^/]+)\/o$/.exec(url.pathname))) {
    return upload(method, m[1], url, headers, body);
  }
  if ((m = /^(?:\/download)?\/storage\/v1\/b\/([^/]+)\/o\/(.+)$/.exec(url.pathname)) && ['GET', 'DELETE'].includes(method)) {
    return object(method, m[1], decodeURIComponent(m[2]), url, headers);
  }
  if ((m = /^\/storage\/v1\/b\/([^/]+)\/o$/.exec(url.pathname)) && method === 'GET') {
    return list(m[1], url.searchParams);
  }
  return error(501, `Not served by this stand-in: ${method} ${url.pathname}`);
}

http.createServer((request, response) => {
  const chunks = [];
  request.on('data', (chunk) => chunks.push(chunk));
  request.on('end', () => {
    const [status, headers, body] = handle(request.method, request.url, request.headers, Buffer.concat(chunks));
    response.writeHead(status, headers);
    response.end(body);
  });
}).listen(port, 'localhost');
